package com.welbenor.kredihesaplama;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

/**
 * Applies the amount typed in the dialog and recalculates. Empty input is ignored.
 */
class AmountDialogOkListener implements View.OnClickListener {

	final LoanDetailsActivity_ko activity;

	AmountDialogOkListener(LoanDetailsActivity_ko activity, Dialog dialog, EditText input) {
		super();
		this.activity = activity;
        this.dialog = dialog;
        this.input = input;
	}
	private final Dialog dialog;
	private	final EditText input;

	@Override
	public void onClick(View v) {
		String value = input.getText().toString();
		try {
			// Parsed first, so text that is not a whole number in int range keeps the dialog open
			// with an error and changes nothing.
			if (value.length() > 0)
				Integer.valueOf(value);
		} catch (NumberFormatException e) {
			input.setError(activity.getText(R.string.hata_yanlis_kreditutari));
			return;
		}
		dialog.dismiss();
		if (value.length() > 0) {
			activity.amountView.setText(value);
			activity.loanData.amount = Integer.valueOf(value);
			activity.loanData.updateResults();
		}
	}
}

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
		dialog.dismiss();
		String value = input.getText().toString();
		if (value.length() > 0) {
			activity.amountView.setText(value);
			// Text that is not an integer or is out of int range throws here; nothing catches it.
			activity.loanData.amount = Integer.valueOf(value);
			activity.loanData.updateResults();
		}
	}
}

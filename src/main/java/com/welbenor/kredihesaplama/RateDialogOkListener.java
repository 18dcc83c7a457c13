/*
 * Checks the interest rate typed into the rate dialog and, when it is positive, stores it in the
 * loan data and refreshes the results.
 */
package com.welbenor.kredihesaplama;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class RateDialogOkListener implements View.OnClickListener {

	final LoanDetailsActivity_ko activity;

	RateDialogOkListener(LoanDetailsActivity_ko activity, Dialog dialog, EditText input) {
		super();
		this.activity = activity;
        this.dialog = dialog;
        this.input = input;
	}

	private final Dialog dialog;
	private final EditText input;

	@Override
	public void onClick(View v) {
		String value = input.getText().toString();

		try {
			Double rateEntered = Double.valueOf(input.getText().toString().trim());
			// Values up to 0.0001, such as 0 or -2, keep the dialog open with an error and toggle
			// the soft keyboard; text that is not a number throws and shows the hata_yanlis_faiz
			// error.
			if (rateEntered <= 0.0001) {
				input.setError(activity.getText(R.string.hata));
				InputMethodManager imm = (InputMethodManager) (activity.getSystemService(Context.INPUT_METHOD_SERVICE));
				imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
			} else {
				// The rate is set before updateResults so the new calculation uses it, and the
				// dialog closes only after this succeeds.
				activity.loanData.rate = Double.valueOf(value);
				activity.rateView.setText(value + " %");
				activity.loanData.updateResults();
				dialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
			input.setError(activity.getText(R.string.hata_yanlis_faiz));
		}
	}
}

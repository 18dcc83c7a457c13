/*
 * Checks the loan term typed into the duration dialog, converts it to months when a duration unit
 * is stored, and refreshes the loan results.
 */
package com.welbenor.kredihesaplama;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class TermDialogOkListener implements View.OnClickListener {

	final LoanDetailsActivity_ko activity;

	TermDialogOkListener(LoanDetailsActivity_ko activity, Dialog dialog, EditText input) {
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
			// The text is parsed as a double only to reject zero or negative input; 2.5 passes
			// this test, but Integer.valueOf then throws and shows the hata_yanlis_vade error.
			if (rateEntered <= 0.0) {
				input.setError(activity.getText(R.string.hata));
				InputMethodManager imm = (InputMethodManager) (activity.getSystemService(Context.INPUT_METHOD_SERVICE));
				imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
			} else {
				// With no unit stored (the single-space default), the number is used as terms
				// directly; otherwise it is multiplied by 12, so 3 becomes 36.
				if (AppUtils.getPreference(activity.getSelf(), "loan_duration", " ").equalsIgnoreCase(" ")) {
					activity.loanData.terms = Integer.valueOf(value);

				} else {
					activity.loanData.terms = Integer.valueOf(value) * 12;
				}

				activity.durationView.setText(value + " " + AppUtils.getPreference(activity.getSelf(), "loan_duration", " "));
				activity.loanData.updateResults();
				dialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
			input.setError(activity.getText(R.string.hata_yanlis_vade));
		}
	}

}

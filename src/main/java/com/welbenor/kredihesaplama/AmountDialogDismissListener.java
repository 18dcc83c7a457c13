/*
 * Click handler for a loan-details dialog's cancel button: it dismisses the dialog it was given
 * and changes no loan data or views.
 */
package com.welbenor.kredihesaplama;

import android.app.Dialog;
import android.view.View;

class AmountDialogDismissListener implements View.OnClickListener {

	final LoanDetailsActivity_ko activity;

	AmountDialogDismissListener(LoanDetailsActivity_ko activity, Dialog dialog) {
		super();
		this.activity = activity;
        this.dialog = dialog;
	}
	private final Dialog dialog;

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}

/*
 * Click handler for the duration dialog's cancel button; it dismisses the dialog and leaves the
 * term unchanged.
 */
package com.welbenor.kredihesaplama;

import android.app.Dialog;
import android.view.View;

class TermDialogDismissListener implements View.OnClickListener {

	final LoanDetailsActivity_ko activity;

	TermDialogDismissListener(LoanDetailsActivity_ko activity, Dialog dialog) {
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

/*
 * Click handler that dismisses the dialog it was built with on the main activity and does nothing
 * else.
 */
package com.welbenor.kredihesaplama;

import android.app.Dialog;
import android.view.View;

class MainDialogDismissListener implements View.OnClickListener {
	private final Dialog dialog;
	final MainActivity activity;

	MainDialogDismissListener(MainActivity activity, Dialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();

	}
}

/*
 * Row click handler that calls the activity's showDurationDialog, holding nothing besides the
 * activity reference.
 */
package com.welbenor.kredihesaplama;

import android.view.View;

class KoDurationRowClickListener implements View.OnClickListener {

	final LoanDetailsActivity_ko activity;

	KoDurationRowClickListener(LoanDetailsActivity_ko activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.showDurationDialog();
	}

}

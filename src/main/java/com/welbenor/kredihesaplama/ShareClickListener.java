package com.welbenor.kredihesaplama;

import android.view.View;

/**
 * Passes the click to the activity's share method.
 */
class ShareClickListener implements View.OnClickListener {

	final LoanDetailsActivity_ko activity;

	ShareClickListener(LoanDetailsActivity_ko activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.showRateDialog();
	}

}

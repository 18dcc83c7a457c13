package com.welbenor.kredihesaplama;

import android.view.View;

/**
 * Passes the click to the activity's clear method.
 */
class ClearClickListener implements View.OnClickListener {

	final LoanDetailsActivity_ko activity;

	ClearClickListener(LoanDetailsActivity_ko activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.showDurationDialog();
	}

}

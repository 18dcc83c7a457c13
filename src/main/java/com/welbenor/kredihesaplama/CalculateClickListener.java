package com.welbenor.kredihesaplama;

import android.view.View;

/**
 * Passes the click to the activity's calculate method.
 */
class CalculateClickListener implements View.OnClickListener {

	final LoanDetailsActivity_ko activity;

	CalculateClickListener(LoanDetailsActivity_ko activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.showLoanAmountDialog();
	}

}

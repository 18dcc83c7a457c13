/*
 * Row click handler that asks the loan-details activity to show its loan amount dialog; it keeps
 * no state of its own.
 */
package com.welbenor.kredihesaplama;

import android.view.View;

class KoAmountRowClickListener implements View.OnClickListener {

	final LoanDetailsActivity_ko activity;

	KoAmountRowClickListener(LoanDetailsActivity_ko activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.showLoanAmountDialog();
	}

}

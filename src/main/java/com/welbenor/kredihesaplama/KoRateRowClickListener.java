/*
 * Row click handler that calls the activity's showRateDialog and holds only the activity
 * reference.
 */
package com.welbenor.kredihesaplama;

import android.view.View;

class KoRateRowClickListener implements View.OnClickListener {

	final LoanDetailsActivity_ko activity;

	KoRateRowClickListener(LoanDetailsActivity_ko activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.showRateDialog();
	}

}

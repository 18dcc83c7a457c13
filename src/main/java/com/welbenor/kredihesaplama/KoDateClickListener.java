/*
 * Opens the activity's calendar picker under code 100, starting at the stored loan date.
 */
package com.welbenor.kredihesaplama;

import android.view.View;

import java.util.Date;

class KoDateClickListener implements View.OnClickListener {
	final LoanDetailsActivity_ko activity;

	KoDateClickListener(LoanDetailsActivity_ko activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		// A dateMillis of -1 marks that no date is chosen yet, so the picker then starts at the
		// current date.
		if (activity.loanData.dateMillis != -1) {
			activity.openCalendar(100, new Date(activity.loanData.dateMillis));
		} else {
			activity.openCalendar(100, new Date());
		}
	}
}

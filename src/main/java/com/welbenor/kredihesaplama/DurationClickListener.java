/*
 * Click handler that copies the stored "loan_duration" preference into the duration text view
 * given at construction.
 */
package com.welbenor.kredihesaplama;

import android.view.View;
import android.widget.TextView;

class DurationClickListener implements View.OnClickListener {

	final LoanDetailsActivity_ko activity;

	DurationClickListener(LoanDetailsActivity_ko activity, TextView durationView) {
		super();
		this.activity = activity;
		this.durationView = durationView;
	}

	private final TextView durationView;

	@Override
	public void onClick(View v) {
		// When the preference is unset, the default is a single space, so the view shows a blank.
		durationView.setText(AppUtils.getPreference(activity.getSelf(), "loan_duration", " "));
	}
}

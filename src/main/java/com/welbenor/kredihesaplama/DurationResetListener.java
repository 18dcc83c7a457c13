/*
 * On click, rewrites the duration view with the stored loan_duration unit preference (a single
 * space by default), without changing that preference or the term count.
 */
package com.welbenor.kredihesaplama;

import android.view.View;
import android.widget.TextView;

class DurationResetListener implements View.OnClickListener {
    private final TextView durationView;
    final LoanDetailsActivity activity;

    DurationResetListener(LoanDetailsActivity activity, TextView durationView) {
        this.activity = activity;
        this.durationView = durationView;
    }

    @Override
    public void onClick(View v) {
        durationView.setText(AppUtils.getPreference(activity.getActivity(), "loan_duration", " "));
    }
}

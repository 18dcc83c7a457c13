/*
 * Flips the loan_duration preference between a single space and "Years" on each click, then shows
 * the new value in the duration view.
 */
package com.welbenor.kredihesaplama;

import android.view.View;
import android.widget.TextView;

class DurationToggleListener implements View.OnClickListener {
    private final TextView durationView;
    final LoanDetailsActivity_b activity;

    DurationToggleListener(LoanDetailsActivity_b activity, TextView durationView) {
        this.activity = activity;
        this.durationView = durationView;
    }

    @Override
    public void onClick(View v) {
        // A missing preference reads as " ", so the first click stores "Years"; the
        // case-insensitive test sends any stored value other than " " back to " ".
        if (AppUtils.getPreference(activity.getActivity(), "loan_duration", " ").equalsIgnoreCase(" "))
            AppUtils.savePreference(activity.getActivity(), "loan_duration", "Years");
        else
            AppUtils.savePreference(activity.getActivity(), "loan_duration", " ");
        durationView.setText(AppUtils.getPreference(activity.getActivity(), "loan_duration", " "));
    }
}

/*
 * Flips the "loan_duration" preference between a single space, where the entered term is used as
 * is, and "Years", then shows the stored value on durationButton. The key lives in the default
 * preferences, so the housing screen sees the same setting.
 */
package com.welbenor.kredihesaplama;

import android.view.View;

class TaksitliDurationToggleListener implements View.OnClickListener {

    final Taksitli_ticari activity;

    TaksitliDurationToggleListener(Taksitli_ticari activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.getPreference(activity.getSelf(), "loan_duration", " ")
                .equalsIgnoreCase(" ")) {
            AppUtils.savePreference(activity.getSelf(), "loan_duration", "Years");
        } else {
            AppUtils.savePreference(activity.getSelf(), "loan_duration", " ");
        }
        activity.durationButton.setText(AppUtils.getPreference(
                activity.getSelf(), "loan_duration", " "));
    }

}

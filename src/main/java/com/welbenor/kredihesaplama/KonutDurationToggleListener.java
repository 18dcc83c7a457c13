/*
 * Flips the "loan_duration" preference between a single space, where the entered term is used as
 * is, and "Years", then shows the stored value on durationView. The key lives in the default
 * preferences, so the Taksitli_ticari screen sees the same setting.
 */
package com.welbenor.kredihesaplama;

import android.view.View;

class KonutDurationToggleListener implements View.OnClickListener {

    final TuketiciKredileri_Konut activity;

    KonutDurationToggleListener(TuketiciKredileri_Konut activity) {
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
        activity.durationView.setText(AppUtils.getPreference(activity.getSelf(),
                "loan_duration", " "));
    }

}

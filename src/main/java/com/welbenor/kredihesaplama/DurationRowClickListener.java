/*
 * Opens the activity's duration dialog when the duration row is clicked.
 */
package com.welbenor.kredihesaplama;

import android.view.View;

class DurationRowClickListener implements View.OnClickListener {
    final LoanDetailsActivity_b activity;

    DurationRowClickListener(LoanDetailsActivity_b activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDurationDialog();
    }
}

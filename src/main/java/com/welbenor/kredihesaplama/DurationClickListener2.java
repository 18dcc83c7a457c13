package com.welbenor.kredihesaplama;

import android.view.View;

/**
 * Opens the duration dialog.
 */
class DurationClickListener2 implements View.OnClickListener {
    final LoanDetailsActivity activity;

    DurationClickListener2(LoanDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDurationDialog();
    }
}

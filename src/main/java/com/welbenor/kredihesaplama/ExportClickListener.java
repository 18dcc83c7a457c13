package com.welbenor.kredihesaplama;

import android.view.View;

/**
 * Opens the duration dialog.
 */
class ExportClickListener implements View.OnClickListener {
    final LoanDetailsActivity_b activity;

    ExportClickListener(LoanDetailsActivity_b activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDurationDialog();
    }
}

/*
 * Opens the duration dialog when the view it is set on is tapped, through showDurationDialog on
 * the activity it keeps.
 */
package com.welbenor.kredihesaplama;

import android.view.View;

class LoanDurationClickListener implements View.OnClickListener {
    final LoanDetailsActivity activity;

    LoanDurationClickListener(LoanDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDurationDialog();
    }
}

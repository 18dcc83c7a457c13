/*
 * Opens the interest rate dialog when tapped, through showInterestRateDialog on the activity it
 * keeps.
 */
package com.welbenor.kredihesaplama;

import android.view.View;

class RateClickListener implements View.OnClickListener {
    final LoanDetailsActivity activity;

    RateClickListener(LoanDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showInterestRateDialog();
    }
}

/*
 * Opens the activity's interest rate dialog when the rate row is clicked.
 */
package com.welbenor.kredihesaplama;

import android.view.View;

class RateRowClickListener implements View.OnClickListener {
    final LoanDetailsActivity_b activity;

    RateRowClickListener(LoanDetailsActivity_b activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showInterestRateDialog();
    }
}

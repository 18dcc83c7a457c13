package com.welbenor.kredihesaplama;

import android.view.View;

/**
 * Opens the loan amount dialog.
 */
class RecalcClickListener implements View.OnClickListener {
    final LoanDetailsActivity_b activity;

    RecalcClickListener(LoanDetailsActivity_b activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showLoanAmountDialog();
    }
}

/*
 * Opens the loan amount dialog when the view it is set on is tapped, by calling
 * showLoanAmountDialog on the activity it keeps.
 */
package com.welbenor.kredihesaplama;

import android.view.View;

class LoanAmountClickListener implements View.OnClickListener {
    final LoanDetailsActivity activity;

    LoanAmountClickListener(LoanDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showLoanAmountDialog();
    }
}

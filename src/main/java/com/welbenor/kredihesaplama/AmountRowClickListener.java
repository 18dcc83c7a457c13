/*
 * Opens the activity's loan amount dialog when the amount row is clicked; the activity builds and
 * shows that dialog.
 */
package com.welbenor.kredihesaplama;

import android.view.View;

class AmountRowClickListener implements View.OnClickListener {
    final LoanDetailsActivity_b activity;

    AmountRowClickListener(LoanDetailsActivity_b activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showLoanAmountDialog();
    }
}

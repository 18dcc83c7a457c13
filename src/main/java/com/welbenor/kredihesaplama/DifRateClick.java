/*
 * Click handler that passes a tap straight to the activity's showInterestDialog. It keeps no state
 * beyond the activity reference.
 */
package com.welbenor.kredihesaplama;

import android.view.View;

class DifRateClick implements View.OnClickListener {
    final LoanDetailsActivity_dif activity;

    DifRateClick(LoanDetailsActivity_dif loanDetailsActivity_dif) {
        this.activity = loanDetailsActivity_dif;
    }

    public void onClick(View view) {
        activity.showInterestDialog();
    }
}

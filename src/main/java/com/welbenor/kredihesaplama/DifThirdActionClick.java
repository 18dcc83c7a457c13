package com.welbenor.kredihesaplama;

import android.view.View;

/**
 * Opens the interest-rate dialog for the dif form.
 */
class DifThirdActionClick implements View.OnClickListener {
    final LoanDetailsActivity_dif activity;

    DifThirdActionClick(LoanDetailsActivity_dif loanDetailsActivity_dif) {
        this.activity = loanDetailsActivity_dif;
    }

    public void onClick(View view) {
        activity.showInterestDialog();
    }
}

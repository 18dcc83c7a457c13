package com.welbenor.kredihesaplama;

import android.view.View;

/**
 * Opens the duration dialog for the kb form.
 */
class KbSecondActionClick implements View.OnClickListener {
    final LoanDetailsActivity_kb activity;

    KbSecondActionClick(LoanDetailsActivity_kb loanDetailsActivity_kb) {
        this.activity = loanDetailsActivity_kb;
    }

    public void onClick(View view) {
        this.activity.showDurationDialog();
    }
}

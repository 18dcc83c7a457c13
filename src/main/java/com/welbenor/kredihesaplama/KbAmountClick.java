/*
 * Click handler that passes a tap straight to the activity's showAmountDialog. It keeps no state
 * beyond the activity reference.
 */
package com.welbenor.kredihesaplama;

import android.view.View;

class KbAmountClick implements View.OnClickListener {
    final LoanDetailsActivity_kb activity;

    KbAmountClick(LoanDetailsActivity_kb loanDetailsActivity_kb) {
        this.activity = loanDetailsActivity_kb;
    }

    public void onClick(View view) {
        this.activity.showAmountDialog();
    }
}

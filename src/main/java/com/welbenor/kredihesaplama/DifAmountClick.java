/*
 * Click handler that passes a tap straight to the activity's showAmountDialog. It keeps no state
 * beyond the activity reference.
 */
package com.welbenor.kredihesaplama;

import android.view.View;

class DifAmountClick implements View.OnClickListener {
    final LoanDetailsActivity_dif activity;

    DifAmountClick(LoanDetailsActivity_dif loanDetailsActivity_dif) {
        this.activity = loanDetailsActivity_dif;
    }

    public void onClick(View view) {
        activity.showAmountDialog();
    }
}

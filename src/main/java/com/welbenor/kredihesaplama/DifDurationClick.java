/*
 * Click handler that passes a tap straight to the activity's showDurationDialog. It keeps no state
 * beyond the activity reference.
 */
package com.welbenor.kredihesaplama;

import android.view.View;

class DifDurationClick implements View.OnClickListener {
    final LoanDetailsActivity_dif activity;

    DifDurationClick(LoanDetailsActivity_dif loanDetailsActivity_dif) {
        this.activity = loanDetailsActivity_dif;
    }

    public void onClick(View view) {
        activity.showDurationDialog();
    }
}

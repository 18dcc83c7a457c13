/*
 * Click handler that passes a tap straight to the activity's showDurationDialog. It keeps no state
 * beyond the activity reference.
 */
package com.welbenor.kredihesaplama;

import android.view.View;

class KbDurationClick implements View.OnClickListener {
    final LoanDetailsActivity_kb activity;

    KbDurationClick(LoanDetailsActivity_kb loanDetailsActivity_kb) {
        this.activity = loanDetailsActivity_kb;
    }

    public void onClick(View view) {
        this.activity.showDurationDialog();
    }
}

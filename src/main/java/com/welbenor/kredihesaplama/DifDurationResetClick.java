/*
 * Writes the stored loan_duration preference into the given label. An unset unit shows as a single
 * space, the same default that the terms handlers compare against.
 */
package com.welbenor.kredihesaplama;

import android.view.View;
import android.widget.TextView;

class DifDurationResetClick implements View.OnClickListener {
    final LoanDetailsActivity_dif activity;
    private final TextView label;

    DifDurationResetClick(LoanDetailsActivity_dif loanDetailsActivity_dif, TextView textView) {
        this.activity = loanDetailsActivity_dif;
        this.label = textView;
    }

    public void onClick(View view) {
        this.label.setText(AppUtils.getPreference(this.activity.getSelf(), "loan_duration", " "));
    }
}

/*
 * Flips the loan_duration preference between a single space and "Years", then shows the new value
 * in the label. The terms handlers read this preference to decide whether an entered number is
 * kept as typed or multiplied by 12.
 */
package com.welbenor.kredihesaplama;

import android.view.View;
import android.widget.TextView;

class KbDurationToggleClick implements View.OnClickListener {
    final LoanDetailsActivity_kb activity;
    private final TextView label;

    KbDurationToggleClick(LoanDetailsActivity_kb loanDetailsActivity_kb, TextView textView) {
        this.activity = loanDetailsActivity_kb;
        this.label = textView;
    }

    public void onClick(View view) {
        if (AppUtils.getPreference(this.activity.getSelf(), "loan_duration", " ").equalsIgnoreCase(" ")) {
            AppUtils.savePreference(this.activity.getSelf(), "loan_duration", "Years");
        } else {
            AppUtils.savePreference(this.activity.getSelf(), "loan_duration", " ");
        }
        this.label.setText(AppUtils.getPreference(this.activity.getSelf(), "loan_duration", " "));
    }
}

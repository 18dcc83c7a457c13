/*
 * Opens the activity's calendar with request code 100. It starts from the stored dateMillis, or
 * from the current time while that field still holds the -1 not-set marker.
 */
package com.welbenor.kredihesaplama;

import android.view.View;

import java.util.Date;

class KbDatePickerClick implements View.OnClickListener {
    final LoanDetailsActivity_kb activity;

    KbDatePickerClick(LoanDetailsActivity_kb loanDetailsActivity_kb) {
        this.activity = loanDetailsActivity_kb;
    }

    public void onClick(View view) {
        if (this.activity.calcDetails.dateMillis != -1) {
            this.activity.openCalendar(100, new Date(this.activity.calcDetails.dateMillis));
        } else {
            this.activity.openCalendar(100, new Date());
        }
    }
}

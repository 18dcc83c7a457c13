/*
 * Opens the activity's calendar with request code 100. It starts from the stored date, or from the
 * current time while date still holds the -1 not-set marker.
 */
package com.welbenor.kredihesaplama;

import android.view.View;

import java.util.Date;

class DifDatePickerClick implements View.OnClickListener {
    final LoanDetailsActivity_dif activity;

    DifDatePickerClick(LoanDetailsActivity_dif loanDetailsActivity_dif) {
        this.activity = loanDetailsActivity_dif;
    }

    public void onClick(View view) {
        if (this.activity.calcDetails.date != -1) {
            this.activity.openCalendar(100, new Date(this.activity.calcDetails.date));
        } else {
            this.activity.openCalendar(100, new Date());
        }
    }
}

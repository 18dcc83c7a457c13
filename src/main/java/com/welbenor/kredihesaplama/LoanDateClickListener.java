/*
 * Opens the calendar for the loan start date, set to the calculator's saved date or to today if
 * none is set.
 */
package com.welbenor.kredihesaplama;

import android.view.View;

import java.util.Date;

class LoanDateClickListener implements View.OnClickListener {
    final LoanDetailsActivity activity;

    LoanDateClickListener(LoanDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // -1 means no date has been chosen yet.
        if (activity.calculator.dateMillis != -1) {
            activity.openCalendar(100, new Date(activity.calculator.dateMillis));
        } else {
            activity.openCalendar(100, new Date());
        }

    }
}

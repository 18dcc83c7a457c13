/*
 * Opens the calendar under request code 100. It starts on the calculator's stored date, or on
 * today when that date still holds the unset marker -1.
 */
package com.welbenor.kredihesaplama;

import android.view.View;

import java.util.Date;

class DateClickListener implements View.OnClickListener {
    final LoanDetailsActivity_b activity;

    DateClickListener(LoanDetailsActivity_b activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.calculator.date != -1) {
            activity.openCalendar(100, new Date(activity.calculator.date));
        } else {
            activity.openCalendar(100, new Date());
        }

    }
}

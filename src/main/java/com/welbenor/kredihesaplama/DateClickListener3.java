package com.welbenor.kredihesaplama;

import android.view.View;

import java.util.Date;

class DateClickListener3 implements View.OnClickListener {
    final LoanDetailsActivity activity;

    DateClickListener3(LoanDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The calendar starts at the saved date, or at today when the date is unset (-1).
        if (activity.calculator.dateMillis != -1) {
            activity.openCalendar(100, new Date(activity.calculator.dateMillis));
        } else {
            activity.openCalendar(100, new Date());
        }

    }
}

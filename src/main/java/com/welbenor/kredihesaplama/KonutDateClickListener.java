/*
 * Opens the owner's calendar at the date held by its dateTracker. When that date is still the -1
 * sentinel, meaning none was chosen or loaded, it opens at today's date instead. In both cases 100
 * is passed as the first argument.
 */
package com.welbenor.kredihesaplama;

import android.view.View;

import java.util.Date;

class KonutDateClickListener implements View.OnClickListener {

    final TuketiciKredileri_Konut activity;

    KonutDateClickListener(TuketiciKredileri_Konut activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.dateTracker.date != -1) {
            activity.openCalendar(100,
                    new Date(activity.dateTracker.date));
        } else {
            activity.openCalendar(100, new Date());
        }
    }

}

/*
 * Opens the owner's calendar at the date held by its dateHelper. When that date is still the -1
 * sentinel, meaning none was chosen or loaded, it opens at today's date instead. In both cases 100
 * is passed as the first argument.
 */
package com.welbenor.kredihesaplama;

import android.view.View;

import java.util.Date;

class TaksitliDateClickListener implements View.OnClickListener {

    final Taksitli_ticari activity;

    TaksitliDateClickListener(Taksitli_ticari activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.dateHelper.date != -1) {
            activity.startCalendar(100,
                    new Date(activity.dateHelper.date));
        } else {
            activity.startCalendar(100, new Date());
        }
    }

}

/*
 * Starts another screen based on the spinner position that the Rotatif activity reports as
 * selected; each selection event can start at most one activity.
 */
package com.welbenor.kredihesaplama;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

class RotatifSpinnerListener implements AdapterView.OnItemSelectedListener {
    final Rotatif activity;
    private final Spinner spinner;

    RotatifSpinnerListener(Rotatif activity, Spinner spinner) {
        super();
        this.activity = activity;
        this.spinner = spinner;
    }

    @Override
    public void onItemSelected(final AdapterView< ? > parent, final View view,
                               final int position, long id) {
        spinner.getSelectedItem().toString();
        // Positions 0 and 1 both start Taksitli_ticari, 3 starts iskonto, and 2 or any higher
        // index starts nothing.
        if (position == 0) {
            Intent i = new Intent(activity, Taksitli_ticari.class);
            activity.startActivity(i);

        }
        if (position == 1) {
            Intent i = new Intent(activity, Taksitli_ticari.class);
            activity.startActivity(i);

        }

        if (position == 3) {
            Intent i = new Intent(activity, iskonto.class);
            activity.startActivity(i);

        }
    }
    /**
     * Clearing the selection takes no action.
     */
    @Override
    public void onNothingSelected(AdapterView< ? > arg0) {

    }
}

/*
 * Copies spinner positions 0 and 1 into pendingIndex on the Taksitli_ticari activity. Any other
 * position leaves pendingIndex as it was, and losing the selection does nothing.
 */
package com.welbenor.kredihesaplama;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

class TermUnitSpinnerListener implements AdapterView.OnItemSelectedListener {

    final Taksitli_ticari activity;
    private final Spinner spinner;

    TermUnitSpinnerListener(Taksitli_ticari activity, Spinner spinner) {
        this.activity = activity;
        this.spinner = spinner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos,
                               long id) {
        spinner.getSelectedItem().toString();
        if (pos == 0) {
            activity.pendingIndex = 0;
        }

        if (pos == 1) {
            activity.pendingIndex = 1;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}

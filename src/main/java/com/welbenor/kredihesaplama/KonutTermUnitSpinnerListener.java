/*
 * Copies spinner positions 0 and 1 into the activity's resultFlag, which KonutLocaleSubmitListener
 * reads only when the language is "ru". Any other position leaves resultFlag unchanged, and
 * clearing the selection does nothing.
 */
package com.welbenor.kredihesaplama;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

class KonutTermUnitSpinnerListener implements AdapterView.OnItemSelectedListener {

    final TuketiciKredileri_Konut activity;
    private final Spinner spinner;

    KonutTermUnitSpinnerListener(TuketiciKredileri_Konut activity, Spinner spinner) {
        this.activity = activity;
        this.spinner = spinner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos,
                               long id) {
        spinner.getSelectedItem().toString();
        if (pos == 0) {

            activity.resultFlag = 0;
        }

        if (pos == 1) {

            activity.resultFlag = 1;
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

}

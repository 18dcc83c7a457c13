/*
 * Handles the loan type spinner on the Taksitli_ticari screen: it saves each choice and, for the
 * last two positions, switches to another calculator screen.
 */
package com.welbenor.kredihesaplama;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

class LoanTypeSpinnerListener implements AdapterView.OnItemSelectedListener {

    final Taksitli_ticari activity;
    private final Spinner spinner;

    LoanTypeSpinnerListener(Taksitli_ticari activity, Spinner spinner) {
        this.activity = activity;
        this.spinner = spinner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos,
                               long id) {
        activity.prefs = activity.getSharedPreferences(
                activity.loanTypeKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editable = activity.prefs.edit();
        // The value is stored as position plus 2 in the file named by activity.loanTypeKey, so
        // position 0 is saved as 2 and position 3 as 5.
        editable.putInt("c_type", pos + 2);
        editable.commit();

        spinner.getSelectedItem().toString();
        // Position 2 starts Rotatif and position 3 starts iskonto with a plain startActivity;
        // positions 0 and 1 start nothing.
        if (pos == 2) {

            Intent intent = new Intent(activity, Rotatif.class);
            activity.startActivity(intent);
        }
        if (pos == 3) {

            Intent intent = new Intent(activity, iskonto.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}

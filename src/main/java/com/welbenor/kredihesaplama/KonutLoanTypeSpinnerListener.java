/*
 * Records the chosen loan type for the housing screen. Each selection is saved as "c_type" in the
 * private preferences file named by activity.typeKey. loanTypeIndex is also updated, and
 * KonutLocaleSubmitListener routes on it.
 */
package com.welbenor.kredihesaplama;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import java.util.Locale;

class KonutLoanTypeSpinnerListener implements AdapterView.OnItemSelectedListener {

    final TuketiciKredileri_Konut activity;
    private final Spinner spinner;

    KonutLoanTypeSpinnerListener(TuketiciKredileri_Konut activity, Spinner spinner) {
        this.activity = activity;
        this.spinner = spinner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos,
                               long id) {
        // The preferences object is reopened on every selection and stored back on the activity.
        activity.preferences = activity.getSharedPreferences(activity.typeKey,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editable = activity.preferences.edit();
        editable.putInt("c_type", pos);
        editable.commit();
        spinner.getSelectedItem().toString();
        // loanTypeIndex takes the position only for positions 0 to 2, and only when the default
        // language is "tr" or "ko". For any other position or language it keeps its previous
        // value, even though c_type was already saved.
        if (pos == 0 && Locale.getDefault().getLanguage().equals("tr")) {
            activity.loanTypeIndex = 0;
        } else if (pos == 0 && Locale.getDefault().getLanguage().equals("ko")) {
            activity.loanTypeIndex = 0;
        }

        if (pos == 1 && Locale.getDefault().getLanguage().equals("tr")) {
            activity.loanTypeIndex = 1;
        } else if (pos == 1 && Locale.getDefault().getLanguage().equals("ko")) {
            activity.loanTypeIndex = 1;
        }
        if (pos == 2 && Locale.getDefault().getLanguage().equals("tr")) {
            activity.loanTypeIndex = 2;
        } else if (pos == 2 && Locale.getDefault().getLanguage().equals("ko")) {
            activity.loanTypeIndex = 2;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

}

/*
 * Submit handler for the housing form that always opens LoanDetailsActivity_dif with request code
 * 2154, whatever the language or spinner selection.
 */
package com.welbenor.kredihesaplama;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class KonutSubmitListener implements View.OnClickListener {

    final TuketiciKredileri_Konut activity;

    KonutSubmitListener(TuketiciKredileri_Konut activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateInputs()) {
            if (activity.dateTracker.isInputValid()) {
                // The loan is saved before the launch; if a dateTracker value is still -1, the
                // hata_genel toast is shown instead.
                activity.dateTracker.saveLoan();
                Intent intent;

                intent = new Intent(activity.getSelf(),
                        LoanDetailsActivity_dif.class);
                AppUtils.startForResult(activity.getSelf(), intent, 2154);

            } else {
                Toast.makeText(activity.getSelf(),
                        activity.getText(R.string.hata_genel),
                        Toast.LENGTH_SHORT).show();
            }
        }

    }
}

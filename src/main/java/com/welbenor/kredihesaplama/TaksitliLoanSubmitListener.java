/*
 * Submit handler for the Taksitli_ticari screen that always opens LoanDetailsActivity_dif with
 * request code 2154, whatever the language or selection.
 */
package com.welbenor.kredihesaplama;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class TaksitliLoanSubmitListener implements View.OnClickListener {

    final Taksitli_ticari activity;

    TaksitliLoanSubmitListener(Taksitli_ticari activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.validateInputs()) {
            if (activity.dateHelper.isInputValid()) {
                // The loan is saved before the launch; if a dateHelper value is still -1, the
                // hata_genel toast is shown instead.
                activity.dateHelper.saveLoan();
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

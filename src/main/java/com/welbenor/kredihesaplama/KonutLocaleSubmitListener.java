/*
 * Submits the housing loan form and picks the results activity from the device language and a
 * selection index. Once the owner's validateInputs and the dateTracker's isInputValid both pass,
 * the loan is saved and one LoanDetailsActivity variant is started with request code 2154. If the
 * dateTracker check fails, the hata_genel toast is shown instead.
 */
package com.welbenor.kredihesaplama;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.util.Locale;

class KonutLocaleSubmitListener implements View.OnClickListener {

    final TuketiciKredileri_Konut activity;


    KonutLocaleSubmitListener(TuketiciKredileri_Konut activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When validateInputs returns false, this listener does nothing further.
        if (activity.validateInputs()) {
            if (activity.dateTracker.isInputValid()) {
                // Saving runs before any launch, so the preferences and schedule are already
                // written when startForResult is called.
                activity.dateTracker.saveLoan();
                Intent intent;
                if (Locale.getDefault().getLanguage().equals("ko")) {
                    // For "ko", loanTypeIndex 0, 1 and 2 open LoanDetailsActivity,
                    // LoanDetailsActivity_dif and LoanDetailsActivity_ko. Any other index starts
                    // nothing, though the loan is already saved.
                    if (activity.loanTypeIndex == 0) {
                        intent = new Intent(activity.getSelf(),
                                LoanDetailsActivity.class);
                        AppUtils.startForResult(activity.getSelf(), intent,
                                2154);
                    }
                    if (activity.loanTypeIndex == 1) {
                        intent = new Intent(activity.getSelf(),
                                LoanDetailsActivity_dif.class);
                        AppUtils.startForResult(activity.getSelf(), intent,
                                2154);
                    }
                    if (activity.loanTypeIndex == 2) {
                        intent = new Intent(activity.getSelf(),
                                LoanDetailsActivity_ko.class);
                        AppUtils.startForResult(activity.getSelf(), intent,
                                2154);
                    }
                } else if (Locale.getDefault().getLanguage().equals("tr")) {
                    // For "tr", index 0 opens LoanDetailsActivity, while 1 and 2 both open
                    // LoanDetailsActivity_kb.
                    if (activity.loanTypeIndex == 0) {
                        intent = new Intent(activity.getSelf(),
                                LoanDetailsActivity.class);
                        AppUtils.startForResult(activity.getSelf(), intent,
                                2154);
                    }
                    if (activity.loanTypeIndex == 1) {
                        intent = new Intent(activity.getSelf(),
                                LoanDetailsActivity_kb.class);
                        AppUtils.startForResult(activity.getSelf(), intent,
                                2154);
                    }
                    if (activity.loanTypeIndex == 2) {
                        intent = new Intent(activity.getSelf(),
                                LoanDetailsActivity_kb.class);
                        AppUtils.startForResult(activity.getSelf(), intent,
                                2154);
                    }
                } else if (Locale.getDefault().getLanguage().equals("ru")) {
                    // For "ru", routing uses resultFlag, which KonutTermUnitSpinnerListener sets,
                    // instead of loanTypeIndex: 0 opens LoanDetailsActivity and 1 opens
                    // LoanDetailsActivity_dif.
                    if (activity.resultFlag == 0) {
                        intent = new Intent(activity.getSelf(),
                                LoanDetailsActivity.class);
                        AppUtils.startForResult(activity.getSelf(), intent,
                                2154);
                    }
                    if (activity.resultFlag == 1) {
                        intent = new Intent(activity.getSelf(),
                                LoanDetailsActivity_dif.class);
                        AppUtils.startForResult(activity.getSelf(), intent,
                                2154);
                    }
                } else {
                    // Every other language always opens LoanDetailsActivity, whatever was
                    // selected.
                    intent = new Intent(activity.getSelf(),
                            LoanDetailsActivity.class);
                    AppUtils.startForResult(activity.getSelf(), intent,
                            2154);
                }

            } else {
                // Reached when validateInputs passes but a dateTracker field is still -1.
                Toast.makeText(activity.getSelf(),
                        activity.getText(R.string.hata_genel),
                        Toast.LENGTH_SHORT).show();
            }
        }

    }
}

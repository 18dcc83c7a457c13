/*
 * Click handler for the amount dialog's cancel button. It only dismisses the dialog, so the typed
 * text is never read and calcDetails stays unchanged.
 */
package com.welbenor.kredihesaplama;

import android.app.Dialog;
import android.view.View;

class DifAmountCancelClick implements View.OnClickListener {
    final LoanDetailsActivity_dif activity;
    private final Dialog dialog;

    DifAmountCancelClick(LoanDetailsActivity_dif loanDetailsActivity_dif, Dialog dialog) {
        this.activity = loanDetailsActivity_dif;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}

/*
 * Click handler for the amount dialog's cancel button. It only dismisses the dialog, so the typed
 * text is never read and calcDetails stays unchanged.
 */
package com.welbenor.kredihesaplama;

import android.app.Dialog;
import android.view.View;

class KbAmountCancelClick implements View.OnClickListener {
    final LoanDetailsActivity_kb activity;
    private final Dialog dialog;

    KbAmountCancelClick(LoanDetailsActivity_kb loanDetailsActivity_kb, Dialog dialog) {
        this.activity = loanDetailsActivity_kb;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}

/*
 * Click handler for the term dialog's cancel button. It only dismisses the dialog, leaving
 * calcDetails unchanged.
 */
package com.welbenor.kredihesaplama;

import android.app.Dialog;
import android.view.View;

class KbTermsCancelClick implements View.OnClickListener {
    final LoanDetailsActivity_kb activity;
    private final Dialog dialog;

    KbTermsCancelClick(LoanDetailsActivity_kb loanDetailsActivity_kb, Dialog dialog) {
        this.activity = loanDetailsActivity_kb;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}

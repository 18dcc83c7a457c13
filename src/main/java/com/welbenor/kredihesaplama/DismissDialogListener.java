/*
 * Dismisses the dialog it was given on click. Unlike the other dismissers, it is bound to
 * LoanDetailsActivity rather than LoanDetailsActivity_b.
 */
package com.welbenor.kredihesaplama;

import android.app.Dialog;
import android.view.View;

/**
 * Simple dismisser
 */
class DismissDialogListener implements View.OnClickListener {
    private final Dialog dialog;
    final LoanDetailsActivity activity;

    DismissDialogListener(LoanDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

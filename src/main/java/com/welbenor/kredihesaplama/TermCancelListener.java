/*
 * Dismisses the dialog it was built with on click, so cancelling the term dialog discards what was
 * typed and leaves the calculator's terms and result unchanged.
 */
package com.welbenor.kredihesaplama;

import android.app.Dialog;
import android.view.View;

/**
 * Simple dismisser
 */
class TermCancelListener implements View.OnClickListener {
    private final Dialog dialog;
    final LoanDetailsActivity_b activity;

    TermCancelListener(LoanDetailsActivity_b activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

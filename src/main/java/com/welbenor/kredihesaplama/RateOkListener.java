package com.welbenor.kredihesaplama;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

/**
 * Applies the entered rate and saves it.
 */
class RateOkListener implements View.OnClickListener {
    private final Dialog dialog;
    private final EditText input;
    final LoanDetailsActivity activity;

    RateOkListener(LoanDetailsActivity activity, Dialog dialog, EditText input) {
        this.activity = activity;
        this.dialog = dialog;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        final String msg = input.getText().toString();
        if (msg.length() > 0) {
            activity.rateView.setText(msg + " %");
            // Text that is not a number throws NumberFormatException after the label has already
            // been updated.
            activity.calculator.rate = Double.valueOf(msg);
            activity.calculator.saveAndShow();
        }
    }
}

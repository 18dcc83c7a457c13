package com.welbenor.kredihesaplama;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

/**
 * Applies the entered amount and saves it.
 */
class LoanAmountOkListener implements View.OnClickListener {
    private final Dialog dialog;
    private final EditText input;
    final LoanDetailsActivity activity;

    LoanAmountOkListener(LoanDetailsActivity activity, Dialog dialog, EditText input) {
        this.activity = activity;
        this.dialog = dialog;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        final String msg = input.getText().toString();
        if (msg.length() > 0) {
            activity.loanAmountView.setText(msg);
            // Text that is not an integer, or a value out of int range, throws
            // NumberFormatException here.
            activity.calculator.amount = Integer.valueOf(msg);
            activity.calculator.saveAndShow();
        }
    }
}

/*
 * Handles OK in the loan amount dialog. Text that Integer.valueOf rejects gets an error and keeps
 * the dialog open. Otherwise the dialog closes, the amount goes to the view and the calculator,
 * and saveAndShow runs.
 */
package com.welbenor.kredihesaplama;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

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
        final String msg = input.getText().toString();
        try {
            // Parsed first, so text that does not parse keeps the dialog open with an error and
            // changes nothing.
            if (msg.length() > 0)
                Integer.valueOf(msg);
        } catch (NumberFormatException e) {
            // Overflow counts as bad text: 3000000000 is past int range and lands here.
            input.setError(activity.getText(R.string.hata_yanlis_kreditutari));
            return;
        }
        dialog.dismiss();
        // Empty text just closes the dialog, and nothing changes.
        if (msg.length() > 0) {
            activity.loanAmountView.setText(msg);
            activity.calculator.amount = Integer.valueOf(msg);
            activity.calculator.saveAndShow();
        }
    }
}

package com.welbenor.kredihesaplama;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

/**
 * Stores the typed loan amount and recalculates if all the other inputs are already set.
 */
class DifAmountConfirmClick implements View.OnClickListener {
    final LoanDetailsActivity_dif activity;
    private final Dialog dialog;
    private final EditText input;

    DifAmountConfirmClick(LoanDetailsActivity_dif loanDetailsActivity_dif, Dialog dialog, EditText editText) {
        this.activity = loanDetailsActivity_dif;
        this.dialog = dialog;
        this.input = editText;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
        String text = this.input.getText().toString();
        if (text.length() > 0) {
            this.activity.amountTextView.setText(text);
            // Integer.valueOf throws on decimals, on grouping separators and on values beyond the
            // int range.
            this.activity.calcDetails.amount = Integer.valueOf(text).intValue();
            this.activity.calcDetails.calculate();
        }
    }
}

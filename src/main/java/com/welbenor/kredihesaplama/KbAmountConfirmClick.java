package com.welbenor.kredihesaplama;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

/**
 * Stores the typed amount and refreshes the results of the kb form.
 */
class KbAmountConfirmClick implements View.OnClickListener {
    final LoanDetailsActivity_kb activity;
    private final Dialog dialog;
    private final EditText input;

    KbAmountConfirmClick(LoanDetailsActivity_kb loanDetailsActivity_kb, Dialog dialog, EditText editText) {
        this.activity = loanDetailsActivity_kb;
        this.dialog = dialog;
        this.input = editText;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        String text = this.input.getText().toString();
        if (text.length() > 0) {
            this.activity.amountTextView.setText(text);
            // Integer.valueOf throws on decimals, on grouping separators and on values beyond the
            // int range.
            this.activity.calcDetails.amount = Integer.valueOf(text).intValue();
            this.activity.calcDetails.updateResults();
        }
    }
}

/*
 * Handles the amount dialog's confirm button. Text that is not an integer gets an inline error and
 * the dialog stays open. Otherwise the dialog closes, and any typed text becomes the shown amount
 * and calcDetails.amount before calculate reruns.
 */
package com.welbenor.kredihesaplama;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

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
        String text = this.input.getText().toString();
        try {
            // Parsed first, so text that does not parse keeps the dialog open with an error and
            // changes nothing.
            if (text.length() > 0)
                Integer.valueOf(text);
        } catch (NumberFormatException e) {
            this.input.setError(this.activity.getText(R.string.hata_yanlis_kreditutari));
            return;
        }
        this.dialog.dismiss();
        // Empty text closes the dialog without touching the label or the stored amount.
        if (text.length() > 0) {
            this.activity.amountTextView.setText(text);
            // This second parse cannot fail, because the same text passed the check above.
            this.activity.calcDetails.amount = Integer.valueOf(text).intValue();
            this.activity.calcDetails.calculate();
        }
    }
}

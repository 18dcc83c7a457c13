/*
 * Handles the rate dialog's confirm button. Text that is not a decimal number gets an inline error
 * and the dialog stays open. Otherwise the dialog closes, and any typed text becomes the shown
 * rate and calcDetails.rate before updateResults runs.
 */
package com.welbenor.kredihesaplama;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

class KbRateConfirmClick implements View.OnClickListener {
    final LoanDetailsActivity_kb activity;
    private final Dialog dialog;
    private final EditText input;

    KbRateConfirmClick(LoanDetailsActivity_kb loanDetailsActivity_kb, Dialog dialog, EditText editText) {
        this.activity = loanDetailsActivity_kb;
        this.dialog = dialog;
        this.input = editText;
    }

    public void onClick(View view) {
        String text = this.input.getText().toString();
        try {
            // Parsed first, so text that does not parse keeps the dialog open with an error and
            // changes nothing.
            if (text.length() > 0)
                Double.valueOf(text);
        } catch (NumberFormatException e) {
            this.input.setError(this.activity.getText(R.string.hata_yanlis_faiz));
            return;
        }
        this.dialog.dismiss();
        // Empty text closes the dialog and keeps the previous rate.
        if (text.length() > 0) {
            // The label adds a percent sign, so 1.5 shows as "1.5 %", while the stored rate is the
            // bare number.
            this.activity.rateTextView.setText(text + " %");
            this.activity.calcDetails.rate = Double.valueOf(Double.valueOf(text).doubleValue());
            this.activity.calcDetails.updateResults();
        }
    }
}

/*
 * Handles the term dialog's confirm button. Text that is not an integer gets an inline error and
 * the dialog stays open. Otherwise the dialog closes, the label shows the number with the
 * loan_duration unit, and calcDetails.terms is set in months before updateResults runs.
 */
package com.welbenor.kredihesaplama;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

class KbTermsConfirmClick implements View.OnClickListener {
    final LoanDetailsActivity_kb activity;
    private final Dialog dialog;
    private final EditText input;

    KbTermsConfirmClick(LoanDetailsActivity_kb loanDetailsActivity_kb, Dialog dialog, EditText editText) {
        this.activity = loanDetailsActivity_kb;
        this.dialog = dialog;
        this.input = editText;
    }

    public void onClick(View view) {
        String text = this.input.getText().toString();
        try {
            // Parsed first, so text that is not a whole number keeps the dialog open with an
            // error and changes nothing.
            if (text.length() > 0)
                Integer.valueOf(text);
        } catch (NumberFormatException e) {
            this.input.setError(this.activity.getText(R.string.hata_yanlis_vade));
            return;
        }
        this.dialog.dismiss();
        if (text.length() > 0) {
            // With no unit set, the label ends in two spaces, for example "24  ". With Years set,
            // it reads "2 Years".
            this.activity.durationTextView.setText(text + " " + AppUtils.getPreference(this.activity.getSelf(), "loan_duration", " "));
            // A single space is the default and means the number is stored as typed, so 24 stays
            // 24. With any other unit, 2 becomes 24.
            if (AppUtils.getPreference(this.activity.getSelf(), "loan_duration", " ").equalsIgnoreCase(" ")) {
                this.activity.calcDetails.terms = Integer.valueOf(text).intValue();
            } else {
                // Entered in years, stored in months
                this.activity.calcDetails.terms = Integer.valueOf(text).intValue() * 12;
            }
            this.activity.calcDetails.updateResults();
        }
    }
}

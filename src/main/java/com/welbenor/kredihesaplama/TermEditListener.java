/*
 * Handles the confirm button of the term dialog. Text that does not parse as an int shows an error
 * and keeps the dialog open. A valid non-empty value is turned into months using the loan_duration
 * unit, stored as the calculator's terms, and then calculate() reruns. Empty text only closes the
 * dialog.
 */
package com.welbenor.kredihesaplama;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

class TermEditListener implements View.OnClickListener {
    private final Dialog dialog;
    private final EditText input;
    final LoanDetailsActivity_b activity;

    TermEditListener(LoanDetailsActivity_b activity, Dialog dialog, EditText input) {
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
            input.setError(activity.getText(R.string.hata_yanlis_vade));
            return;
        }
        dialog.dismiss();
        if (msg.length() > 0) {
            // The view shows the typed number followed by the unit text, not the converted month
            // count.
            activity.durationView.setText(msg + " " + AppUtils.getPreference(activity.getActivity(), "loan_duration", " "));
            // With unit " " the number is already a month count; any other unit is taken as years
            // and multiplied by 12, so 5 becomes 60 terms.
            if (AppUtils.getPreference(activity.getActivity(), "loan_duration", " ").equalsIgnoreCase(" "))
                activity.calculator.terms = Integer.valueOf(msg);
            else
                activity.calculator.terms = Integer.valueOf(msg) *12;
            activity.calculator.calculate();
        }
    }
}

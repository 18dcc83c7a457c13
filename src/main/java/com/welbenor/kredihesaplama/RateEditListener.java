/*
 * Handles the confirm button of the rate dialog. The typed text must parse as a double; if it does
 * not, the input shows an error and the dialog stays open. On success the dialog closes, and a
 * non-empty value is shown with " %" and written to the calculator's rate before calculate()
 * reruns. Empty text only closes the dialog.
 */
package com.welbenor.kredihesaplama;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

class RateEditListener implements View.OnClickListener {
    private final Dialog dialog;
    private final EditText input;
    final LoanDetailsActivity_b activity;

    RateEditListener(LoanDetailsActivity_b activity, Dialog dialog, EditText input) {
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
                Double.valueOf(msg);
        } catch (NumberFormatException e) {
            input.setError(activity.getText(R.string.hata_yanlis_faiz));
            return;
        }
        dialog.dismiss();
        if (msg.length() > 0) {
            activity.rateView.setText(msg + " %");
            activity.calculator.rate = Double.valueOf(msg);
            activity.calculator.calculate();
        }
    }
}

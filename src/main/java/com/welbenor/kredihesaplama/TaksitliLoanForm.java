/*
 * Holds the Taksitli_ticari form's values. It starts them at -1 sentinels and restores any saved
 * ones into the owner's fields. On submit, saveLoan checks the owner's dateHelper, reads the text
 * fields, stores four values under loan_* keys and builds a LoanCalculator schedule. These are the
 * same default-preference keys the housing form uses, so saved values carry between the two
 * screens.
 */
package com.welbenor.kredihesaplama;

import android.content.Context;

import java.util.Date;

public class TaksitliLoanForm {

    final Taksitli_ticari owner;
    public int amount;
    public int terms;
    public Double rate;
    public long date;
    public LoanCalculator schedule;

    public TaksitliLoanForm(Taksitli_ticari owner) {
        this.owner = owner;
        // -1 marks a value as not yet set, and isInputValid tests for exactly that value.
        amount = -1;
        terms = -1;
        rate = -1.0;
        date = -1;
        loadSavedValues();
    }

    final void loadSavedValues() {
        String prevamoutString = AppUtils.getPreference(owner.getSelf(),
                "loan_amt", "");
        // A key is applied only when a non-empty string is stored; a stored value that does not
        // parse makes valueOf throw NumberFormatException.
        if (prevamoutString.length() > 0) {
            amount = Integer.valueOf(prevamoutString);
            owner.amountField.setText("" + amount);
        }
        String prevdateString = AppUtils.getPreference(owner.getSelf(),
                "loan_date", "");
        if (prevdateString.length() > 0) {
            date = Long.valueOf(prevdateString);
            owner.dateValueView.setText(AppUtils.formatDate(date, "dd MMM yyyy"));
        }
        String prevrateString = AppUtils.getPreference(owner.getSelf(),
                "loan_rate", "");
        if (prevrateString.length() > 0) {
            rate = Double.valueOf(prevrateString);
            owner.rateField.setText("" + rate);
        }
        String prevtermString = AppUtils.getPreference(owner.getSelf(),
                "loan_terms", "");
        if (prevtermString.length() > 0) {
            terms = Integer.valueOf(prevtermString);
            // The term is shown through formatTermsLabel, so in years mode a stored 60 appears as
            // 5.
            owner.durationField.setText(formatTermsLabel(owner.getSelf()));
        }
        owner.durationButton.setText(AppUtils.getPreference(owner.getSelf(),
                "loan_duration", " "));
    }

    public String formatTermsLabel(Context context) {
        // A single space returns the count as is; any other value divides by 12 with truncation,
        // so 30 becomes 2.
        if (AppUtils.getPreference(context, "loan_duration", " ")
                .equalsIgnoreCase(" ")) {
            return "" + terms;
        } else {
            return "" + (terms / 12);
        }
    }

    public void readInputs() {
        // Fields are parsed after trim, and an empty field throws NumberFormatException. amount
        // goes into this form, while terms and rate are written to the owner's dateHelper.
        amount = Integer.valueOf(owner.amountField.getText().toString().trim());
        if (AppUtils.getPreference(owner.getSelf(), "loan_duration", " ")
                .equalsIgnoreCase(" ")) {
            owner.dateHelper.terms = Integer.valueOf(owner.durationField
                    .getText().toString().trim());
        } else {
            // In years mode an entry of 5 is stored as 60.
            owner.dateHelper.terms = Integer.valueOf(owner.durationField
                    .getText().toString().trim()) * 12;
        }
        owner.dateHelper.rate = Double.valueOf(owner.rateField.getText()
                .toString().trim());
    }

    public void saveLoan() {
        // When isInputValid is false, saveLoan returns without reading, saving or building a
        // schedule.
        if (isInputValid()) {
            readInputs();
            AppUtils.savePreference(owner.getSelf(), "loan_amt", "" + amount);
            AppUtils.savePreference(owner.getSelf(), "loan_date", "" + date);
            AppUtils.savePreference(owner.getSelf(), "loan_rate", "" + rate);
            AppUtils.savePreference(owner.getSelf(), "loan_terms", "" + terms);
            // date is whatever this form holds at this point; nothing in this method reads it from
            // a view.
            schedule = new LoanCalculator(amount, terms, rate, new Date(date));
        }
    }

    public boolean isInputValid() {
        // The form counts as valid only when none of the dateHelper's four fields is still -1.
        return !(owner.dateHelper.amount == -1 || owner.dateHelper.date == -1
                || owner.dateHelper.terms == -1 || owner.dateHelper.rate
                .doubleValue() == -1);
    }
}

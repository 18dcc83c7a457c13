/*
 * Holds the loan form's amount, terms, rate and date, and restores each one from preferences into
 * the activity's views on construction. calculate acts only when isComplete finds all four set. It
 * then saves the values, builds a LoanCalculator, fills the result views and passes a LoanRecord
 * to the activity's helper. Gson skips the transient activity field and writes date as dateMillis
 * and calculation as loan.
 */
package com.welbenor.kredihesaplama;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;
import java.util.Date;

public class LoanFormState {

    final transient LoanDetailsActivity_b activity;
    public int amount, terms;
    public Double rate;
    @SerializedName("dateMillis")
    public long date;
    @SerializedName("loan")
    public LoanCalculator calculation;

    public LoanFormState(LoanDetailsActivity_b context) {
        this.activity = context;
        // The value -1 marks each field as not set, and calculate does nothing until all four are
        // replaced.
        amount = -1;
        terms = -1;
        rate = (double) -1;
        date = -1;

        // An empty string means nothing was saved. A saved amount such as 250000 is parsed and
        // shown as 250,000 under an English-style locale.
        String num = AppUtils.getPreference(context.getActivity(), "loan_amt", "");
        if (num.length() > 0) {
            amount = Integer.valueOf(num);
            context.loanAmountView.setText(new DecimalFormat("###,###.##").format(amount));
        }

        num = AppUtils.getPreference(context.getActivity(), "loan_date", "");
        if (num.length() > 0) {
            // The date is kept as epoch milliseconds and shown in the dd MMM yyyy pattern.
            date = Long.valueOf(num);
            context.dateView.setText(AppUtils.formatDate(date, "dd MMM yyyy"));
        }

        num = AppUtils.getPreference(context.getActivity(), "loan_rate", "");
        if (num.length() > 0) {
            rate = Double.valueOf(num);
            context.rateView.setText(rate + " %");
        }

        num = AppUtils.getPreference(context.getActivity(), "loan_terms", "");
        if (num.length() > 0) {
            terms = Integer.valueOf(num);
            // formatDuration reads terms, so this call must come after terms is assigned.
            context.durationView.setText(formatDuration(context.getActivity()));
        }

    }

    // Terms are kept in months; when a duration unit is set they are shown in years
    public String formatDuration(Context context) {
        if (AppUtils.getPreference(context, "loan_duration", " ").equalsIgnoreCase(" ")) {
            return terms + " " + AppUtils.getPreference(context, "loan_duration", " ");
        } else {
            // Integer division drops leftover months, so 24 and 30 both show as "2 Years". With no
            // unit set, 24 shows as "24" followed by two spaces.
            return terms / 12 + " " + AppUtils.getPreference(context, "loan_duration", " ");
        }
    }

    public void calculate() {
        if (isComplete()) {
            // The values are saved as strings that the constructor parses back the next time it
            // runs.
            AppUtils.savePreference(activity.getActivity(), "loan_amt", amount + "");
            AppUtils.savePreference(activity.getActivity(), "loan_date", date + "");
            AppUtils.savePreference(activity.getActivity(), "loan_rate", rate + "");
            AppUtils.savePreference(activity.getActivity(), "loan_terms", terms + "");

            // Every complete call builds a new LoanCalculator, which replaces the previous result
            // that Gson writes as loan.
            calculation = new LoanCalculator(amount, terms, rate, new Date(date));

            activity.payOffDateView.setText(AppUtils.formatDate(calculation.getEndDate().getTime(), "dd MMM yyyy"));
            activity.interestPaidView.setText(calculation.formatExcessPayment105());
            activity.monthPayView.setText(calculation.formatPayment105());
            activity.totalPayView.setText(calculation.formatTotal105());

            String period = activity.getString(R.string.business);
            String loanDetail = calculation.formatMonthlyPayment();
            String interest = calculation.formatExcessCost();
            String total = calculation.formatTotalPaid();

            DecimalFormat df1 = new DecimalFormat("###,###.00");
            DecimalFormat df2 = new DecimalFormat("##.##");

            // Builds the summary line. For example, amount 100000, rate 1.5 and terms 24 give
            // "100,000.00 - 1.5% - 24 " followed by the month label text.
            String loanAmt = df1.format(amount).toString() + " - ";
            loanAmt += df2.format(rate).toString() + "% - ";
            loanAmt += terms + " " + activity.getString(R.string.mnt);

            String monthlyStr = activity.getString(R.string.monthly_payment) + ": ";
            String interestPaidStr = activity.getString(R.string.total_interest_paid) + ": ";
            String totalStr = activity.getString(R.string.total_payment) + ": ";

            monthlyStr += loanDetail;
            interestPaidStr += interest;
            totalStr += total;


            LoanRecord record = new LoanRecord(period, loanAmt, monthlyStr, interestPaidStr, totalStr);

            // Each complete call passes one new LoanRecord, labelled with R.string.business, to
            // the activity's helper.
            activity. helper.addContact(record);
        }
    }

    public boolean isComplete() {
        // The markers are read through activity.calculator, and the boxed rate is unboxed for the
        // comparison with -1.
        if (activity.calculator.amount == -1 || activity.calculator.date == -1
                || activity.calculator.terms == -1 || activity.calculator.rate == -1) {
            return false;
        }
        return true;
    }
}

/*
 * Holds the loan form's amount, terms, rate and date, and restores each one from preferences into
 * the activity's text views on construction; -1 means not set. calculate acts only when isComplete
 * finds all four set. It then saves the values, builds a LoanCalculator, fills the result views,
 * picks a record label from the c_type preference, and passes a LoanRecord to the activity's
 * helper. Gson skips the transient activity field and writes date as dateMillis and calculation as
 * loan.
 */
package com.welbenor.kredihesaplama;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.Locale;

public class LoanFormStateDif {

    final transient LoanDetailsActivity_dif activity;
    public int amount, terms;
    public Double rate;
    @SerializedName("dateMillis")
    public long date;
    @SerializedName("loan")
    public LoanCalculator calculation;

    public LoanFormStateDif(LoanDetailsActivity_dif context) {
        this.activity = context;
        amount = -1;
        terms = -1;
        rate = (double) -1;
        // The value -1 marks each field as not set until a saved preference or a dialog replaces
        // it.
        date = -1;

        String num = AppUtils.getPreference(context.getSelf(), "loan_amt", "");
        if (num.length() > 0) {
            amount = Integer.valueOf(num);
            // A Korean locale uses a pattern with no fraction part. Either way, a saved amount is
            // shown with grouping, for example 250000 as 250,000.
            if (Locale.getDefault().getLanguage().equals("ko")) {
                context.amountTextView.setText(new DecimalFormat("###,###").format(amount));
            } else {
                context.amountTextView.setText(new DecimalFormat("###,###.##").format(amount));
            }
        }

        num = AppUtils.getPreference(context.getSelf(), "loan_date", "");
        if (num.length() > 0) {
            // The date is kept as epoch milliseconds and shown in the dd MMM yyyy pattern.
            date = Long.valueOf(num);
            context.dateTextView.setText(AppUtils.formatDate(date, "dd MMM yyyy"));
        }

        num = AppUtils.getPreference(context.getSelf(), "loan_rate", "");
        if (num.length() > 0) {
            rate = Double.valueOf(num);
            context.rateTextView.setText(rate + " %");
        }

        num = AppUtils.getPreference(context.getSelf(), "loan_terms", "");
        if (num.length() > 0) {
            terms = Integer.valueOf(num);
            // formatDuration reads terms, so this call must come after terms is assigned.
            context.durationTextView.setText(formatDuration(context.getSelf()));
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
            AppUtils.savePreference(activity.getSelf(), "loan_amt", amount + "");
            AppUtils.savePreference(activity.getSelf(), "loan_date", date + "");
            AppUtils.savePreference(activity.getSelf(), "loan_rate", rate + "");
            AppUtils.savePreference(activity.getSelf(), "loan_terms", terms + "");

            calculation = new LoanCalculator(amount, terms, rate, new Date(date));

            activity.payOffDateTextView.setText(AppUtils.formatDate(calculation.getEndDate().getTime(), "dd MMM yyyy"));
            activity.interestPaidTextView.setText(calculation.formatTotalInterestPaid());
            // The monthly label and the record's monthly line both use formatSummaryRange.
            activity.monthlyPayTextView.setText(calculation.formatSummaryRange());
            activity.totalPayTextView.setText(calculation.formatTotalWithLoan());

            String loanDetail = calculation.formatSummaryRange();
            String interest = calculation.formatTotalInterestPaid();
            String total = calculation.formatTotalWithLoan();

            DecimalFormat df1 = new DecimalFormat("###,###.00");
            DecimalFormat df2 = new DecimalFormat("##.##");

            // Reads c_type, defaulting to 0, from the preferences file named by activity.calcType,
            // and keeps both the file and the code on the activity.
            activity.preferences = activity.getSharedPreferences(activity.calcType, Context.MODE_PRIVATE);
            activity.c_type = activity.preferences.getInt("c_type", 0);
            // Codes 0 and 2 label the record with R.string.business, and codes 1 and 3 with
            // R.string.business_auto. Any other code keeps the previous taxTextView.
            if (activity.c_type == 0) {
                activity.taxTextView = activity.getResources().getString(R.string.business);
            } else if (activity.c_type == 1) {
                activity.taxTextView = activity.getResources().getString(R.string.business_auto);
            } else if (activity.c_type == 2) {
                activity.taxTextView = activity.getResources().getString(R.string.business);
            } else if (activity.c_type == 3) {
                activity.taxTextView = activity.getResources().getString(R.string.business_auto);
            }

            String ResultType = activity.taxTextView;
            String loanAmt = df1.format(amount).toString() + " - ";
            loanAmt += df2.format(rate).toString() + "% - ";
            // Builds the summary line. For example, amount 100000, rate 1.5 and terms 24 give
            // "100,000.00 - 1.5% - 24 " followed by the month label text.
            loanAmt += terms + " " + activity.getString(R.string.mnt);

            String monthlyStr = activity.getString(R.string.monthly_payment) + ": ";
            String interestPaidStr = activity.getString(R.string.total_interest_paid) + ": ";
            String totalStr = activity.getString(R.string.total_payment) + ": ";

            monthlyStr += loanDetail;
            interestPaidStr += interest;
            totalStr += total;


            LoanRecord record = new LoanRecord(ResultType, loanAmt, monthlyStr, interestPaidStr, totalStr);

            // Each complete call passes one new LoanRecord to the activity's helper.
            activity.helper.addContact(record);
        }
    }

    public boolean isComplete() {
        // Reads through activity.calcDetails, so the result is only right when that is this
        // instance.
        if (activity.calcDetails.amount == -1 || activity.calcDetails.date == -1
                || activity.calcDetails.terms == -1 || activity.calcDetails.rate == -1) {
            return false;
        }
        return true;
    }
}

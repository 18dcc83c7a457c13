/*
 * Holds a loan's amount, term count in months, rate and start date, with -1 meaning not yet set.
 * The constructor restores each value from preferences and echoes it into the activity's views.
 * saveAndShow writes the four values back and builds a LoanCalculator whose payoff date, interest,
 * monthly and total figures fill the result views. It then stores a LoanRecord through the
 * activity's helper. getDurationLabel renders the month count in the unit chosen by the
 * loan_duration preference.
 */
package com.welbenor.kredihesaplama;

import android.content.Context;

import java.text.DecimalFormat;
import java.util.Date;

public class LoanData {
    /**
     * Marked transient, so Java serialization and Gson skip the activity reference and write only
     * the loan values.
     */
    final transient LoanDetailsActivity activity;

    public int amount;
    public int terms;
    public Double rate;
    /**
     * Start date in epoch milliseconds; it is stored under loan_date and turned back into a Date
     * for the calculator.
     */
    public long dateMillis;
    public LoanCalculator loan;

    public LoanData(LoanDetailsActivity activity) {
        this.activity = activity;
        amount = -1;
        terms = -1;
        rate = -1.0;
        dateMillis = -1;

        // An empty preference means the value was never saved, and the -1 marker stays; a stored
        // value that no longer parses throws NumberFormatException out of the constructor.
        String pref = AppUtils.getPreference(activity.getActivity(), "loan_amt", "");
        if (pref.length() > 0) {
            amount = Integer.valueOf(pref);
            // The pattern groups digits and forces no decimals, so 150000 shows as 150,000 in an
            // English locale.
            activity.loanAmountView.setText(new DecimalFormat("###,###.##").format(amount));
        }

        pref = AppUtils.getPreference(activity.getActivity(), "loan_date", "");
        if (pref.length() > 0) {
            dateMillis = Long.valueOf(pref);
            activity.dateView.setText(AppUtils.formatDate(dateMillis, "dd MMM yyyy"));
        }

        pref = AppUtils.getPreference(activity.getActivity(), "loan_rate", "");
        if (pref.length() > 0) {
            rate = Double.valueOf(pref);
            activity.rateView.setText(rate + " %");
        }

        pref = AppUtils.getPreference(activity.getActivity(), "loan_terms", "");
        if (pref.length() > 0) {
            terms = Integer.valueOf(pref);
            activity.durationView.setText(getDurationLabel(activity.getActivity()));
        }
    }

    /**
     * Terms are kept in months. With unit " " the raw count is shown; any other unit divides it by
     * 12 using integer division, so 60 gives "5 Years" and 18 gives "1 Years".
     */
    public String getDurationLabel(Context context) {
        String term = AppUtils.getPreference(context, "loan_duration", " ");
        if (term.equalsIgnoreCase(" "))
            return terms + " " + AppUtils.getPreference(context, "loan_duration", " ");
        else
            return terms / 12 + " " + AppUtils.getPreference(context, "loan_duration", " ");
    }

    public void saveAndShow() {
        if (isComplete()) {

            // Saved as strings so the constructor can restore them with valueOf on the next
            // launch; loan_terms holds the month count, not the typed number.
            AppUtils.savePreference(activity.getActivity(), "loan_amt", "" + amount);
            AppUtils.savePreference(activity.getActivity(), "loan_date", "" + dateMillis);
            AppUtils.savePreference(activity.getActivity(), "loan_rate", "" + rate);
            AppUtils.savePreference(activity.getActivity(), "loan_terms", "" + terms);

            loan = new LoanCalculator(amount, terms, rate, new Date(dateMillis));
            activity.payOffDateView.setText(AppUtils.formatDate(loan.getEndDate().getTime(), "dd MMM yyyy"));
            activity.interestPaidView.setText(loan.formatExcessCost());
            activity.monthPayView.setText(loan.formatMonthlyPayment());
            activity.totalPayView.setText(loan.formatTotalPaid());



            String monthly = loan.formatMonthlyPayment();
            String excess = loan.formatExcessCost();
            String total = loan.formatTotalPaid();

            // Formats for the history line: nf always prints two decimals (150000 gives
            // 150,000.00), while rt prints up to two (1.5 gives 1.5, and 1.256 gives 1.26) in an
            // English locale.
            DecimalFormat nf = new DecimalFormat("###,###.00");
            DecimalFormat rt = new DecimalFormat("##.##");

            // The loan type index is read from the preferences file named by typeKey, key c_type,
            // defaulting to 0; an index outside 0–3 leaves extraText as it was.
            activity.preferences = activity.getSharedPreferences(activity.typeKey, Context.MODE_PRIVATE);
            activity.selectedIndex = activity.preferences.getInt("c_type", 0);

            if (activity.selectedIndex == 0) {
                activity.extraText = activity.getString(R.string.konut);}
            else if (activity.selectedIndex == 1) {
                activity.extraText = activity.getString(R.string.ihtiyac);}
            else if (activity.selectedIndex == 2) {
                activity.extraText = activity.getString(R.string.business);}
            else if (activity.selectedIndex == 3) {
                activity.extraText = activity.getString(R.string.business_auto);}

            String name = activity.extraText;
            // For amount 150000, rate 1.5 and 36 terms this builds "150,000.00 - 1.5% - 36 "
            // followed by the mnt string.
            String duration = nf.format(amount).toString() + " - "
                    + rt.format(rate).toString() + "% - " +
                    terms + " " +
                    activity.getString(R.string.mnt);
            String monthlyPayment = activity.getString(R.string.monthly_payment) + ": " + monthly;
            String excessCost = activity.getString(R.string.total_interest_paid) + ": " + excess;
            String totalCost = activity.getString(R.string.total_payment) + ": " + total;

            activity.helper.addContact(new LoanRecord(name, duration, monthlyPayment, excessCost, totalCost));

        }
    }

    /**
     * Complete means none of the four values still holds the -1 marker; it reads the activity's
     * calculator fields, not this object's own.
     */
    public boolean isComplete() {
        return (activity.calculator.amount != -1 && activity.calculator.dateMillis != -1 && activity.calculator.terms != -1 && activity.calculator.rate != -1.0);
    }
}

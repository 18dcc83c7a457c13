/*
 * Holds amount, term, rate and start date for a LoanDetailsActivity_ko screen, restores them from
 * stored preferences, and recomputes results when all four are known. The constructor fills the
 * activity's amount, date, rate and duration views, so they must be set up first. The activity's
 * dialog listeners write fields and then call updateResults, which saves the inputs, builds a
 * LoanCalculator, fills the result views and adds a LoanRecord through the activity's helper.
 */
package com.welbenor.kredihesaplama;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;
import java.util.Date;

public class LoanDetailsStateKo {
	/**
	 * The value -1 in any input is the not-yet-set marker that isComplete checks.
	 */
	public int amount, terms;
	public Double rate;
	public long dateMillis;
	@SerializedName("loan")
	public LoanCalculator loanResult;
	final transient LoanDetailsActivity_ko activity;

	public LoanDetailsStateKo(LoanDetailsActivity_ko activity) {
		super();
		this.activity = activity;
		this.amount = -1;
		this.terms = -1;
		this.rate = -1d;
		this.dateMillis = -1;

		// An empty preference leaves the -1 marker in place; saved text that is not numeric makes
		// valueOf throw.
		String loanAmt = AppUtils.getPreference(activity.getSelf(), "loan_amt", "");
		if (loanAmt.length() > 0) {
			amount = Integer.valueOf(loanAmt);
			activity.amountView.setText(new DecimalFormat("###,###.##").format(amount));
		}


		String loanDate = AppUtils.getPreference(activity.getSelf(), "loan_date", "");
		if (loanDate.length() > 0) {
			dateMillis = Long.valueOf(loanDate);
			activity.dateView.setText(AppUtils.formatDate(dateMillis, "dd MMM yyyy"));
		}

		String loanRate = AppUtils.getPreference(activity.getSelf(), "loan_rate", "");
		if (loanRate.length() > 0) {
			rate = Double.valueOf(loanRate);
			activity.rateView.setText("" + rate + " %");
		}

		String loanTerms = AppUtils.getPreference(activity.getSelf(), "loan_terms", "");
		if (loanTerms.length() > 0) {
			terms = Integer.valueOf(loanTerms);
			activity.durationView.setText(String.valueOf(formatTerm(activity.getSelf())));
		}

	}

	public String formatTerm(Context context) {
		String selDuration = AppUtils.getPreference(context, "loan_duration", " ");
		String myDuration = "";
		// The single-space default means no unit is stored, so terms is shown as is; otherwise it
		// is divided by 12 with integer division, so 24 shows as 2.
		if (selDuration.equalsIgnoreCase(" ")) {
			myDuration = String.valueOf(terms) + " " + AppUtils.getPreference(context, "loan_duration", " ");
		} else {
			myDuration = String.valueOf(terms / 12) + " " + AppUtils.getPreference(context, "loan_duration", " ");
		}
		return myDuration;
	}

	public void updateResults() {
		// All four inputs must be set before anything is saved or computed; otherwise this call
		// does nothing.
		if (isComplete()) {

			AppUtils.savePreference(activity.getSelf(), "loan_amt", "" + amount);
			AppUtils.savePreference(activity.getSelf(), "loan_date", "" + dateMillis);
			AppUtils.savePreference(activity.getSelf(), "loan_rate", "" + rate);
			AppUtils.savePreference(activity.getSelf(), "loan_terms", "" + terms);

			loanResult = new LoanCalculator(amount, terms, rate, new Date(dateMillis));
			activity.payOffDateView.setText(AppUtils.formatDate(loanResult.getEndDate().getTime(), "dd MMM yyyy"));
			// The monthly view shows formatAverageInterest and the interest view shows
			// formatTotalInterest; the record below reuses these same strings, so the screen and
			// the record agree.
			activity.interestPaidView.setText(loanResult.formatTotalInterest());
			activity.monthlyPayView.setText(loanResult.formatAverageInterest());
			activity.totalPayView.setText(loanResult.formatTotalRepayment());



			String ortfaiz = loanResult.formatAverageInterest();
			String toplamfaiz = loanResult.formatTotalInterest();
			String toplamof = loanResult.formatTotalRepayment();
			DecimalFormat decfor = new DecimalFormat("###,###.00");

			DecimalFormat decpor = new DecimalFormat("##.##");

			// The record is titled with the konut string and summarizes the inputs, for example
			// "250,000.00 - 2.5% - 120 " plus the month label.
			String adi = activity.getString(R.string.konut);
			String amt = decfor.format(amount).toString() + " - " + decpor.format(rate).toString() + "% - " + terms + " " + activity.getString(R.string.mnt);
			String lble = activity.getString(R.string.monthly_payment);
			String prem = activity.getString(R.string.total_interest_paid);
			String ply = activity.getString(R.string.total_payment);

			String monthlyPayment = lble + ": " + ortfaiz;
			String principal = prem + ": " + toplamfaiz;
			String totalRepayment = ply + ": " + toplamof;


			LoanRecord mrp = new LoanRecord(adi, amt, monthlyPayment, principal, totalRepayment);
			activity.helper.addContact(mrp);
		}
	}

	public boolean isComplete() {
		// Reads the fields through activity.loanData; the Double rate is unboxed and compared with
		// -1d.
		return (activity.loanData.amount != -1) && (activity.loanData.dateMillis != -1) && (activity.loanData.terms != -1) && (activity.loanData.rate != -1d);
	}
}

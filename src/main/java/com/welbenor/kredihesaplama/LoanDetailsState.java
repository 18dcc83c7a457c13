/*
 * Holds the four loan inputs for a LoanDetailsActivity_kb screen, restores them from stored
 * preferences and, once all are set, computes and shows the loan results. The constructor writes
 * restored values into the activity's text views, so those views must exist before it runs.
 * updateResults saves the inputs back, builds a LoanCalculator and adds a LoanRecord through the
 * activity's helper. With Gson, the activity reference is transient and the calculator is written
 * under "loan".
 */
package com.welbenor.kredihesaplama;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;
import java.util.Date;

public class LoanDetailsState {
	/**
	 * The value -1 in any input means not yet set, and isComplete depends on that marker.
	 */
	public int amount, terms;
	public Double rate;
	public long dateMillis;
	@SerializedName("loan")
	public LoanCalculator loanResult;
	final transient LoanDetailsActivity_kb activity;

	public LoanDetailsState(LoanDetailsActivity_kb activity) {
		super();

		this.activity = activity;
		this.amount = -1;
		this.terms = -1;
		this.rate = -1d;
		this.dateMillis = -1;

		// Each key is read as text with an empty default; saved text that is not a number makes
		// valueOf throw NumberFormatException here.
		String loanAmt = AppUtils.getPreference(activity.getSelf(), "loan_amt", "");
		if (loanAmt.length() > 0) {
			amount = Integer.valueOf(loanAmt);
			// Whole amounts are grouped without decimals; for example, 1500000 shows as 1,500,000
			// with the default locale's separators.
			activity.amountTextView.setText(new DecimalFormat("###,###.##").format(amount));
		}

		String loanDate = AppUtils.getPreference(activity.getSelf(), "loan_date", "");
		if (loanDate.length() > 0) {
			dateMillis = Long.valueOf(loanDate);
			activity.dateTextView.setText(AppUtils.formatDate(dateMillis, "dd MMM yyyy"));
		}

		String loanRate = AppUtils.getPreference(activity.getSelf(), "loan_rate", "");
		if (loanRate.length() > 0) {
			rate = Double.valueOf(loanRate);
			activity.rateTextView.setText("" + rate + " %");
		}

		String loanTerms = AppUtils.getPreference(activity.getSelf(), "loan_terms", "");
		if (loanTerms.length() > 0) {
			terms = Integer.valueOf(loanTerms);
			activity.durationTextView.setText(String.valueOf(formatTerm(activity.getSelf())));
		}
	}

	public String formatTerm(Context context) {
		String selDuration = AppUtils.getPreference(context, "loan_duration", " ");
		String myDuration = "";
		// A single space is the preference default and means no unit is chosen, so terms is shown
		// unchanged. With a unit set, terms counts months and is divided by 12 as an integer, so
		// 30 shows as 2.
		if (selDuration.equalsIgnoreCase(" ")) {
			myDuration = String.valueOf(terms) + " " + AppUtils.getPreference(context, "loan_duration", " ");
		} else {
			myDuration = String.valueOf(terms / 12) + " " + AppUtils.getPreference(context, "loan_duration", " ");
		}

		return myDuration;
	}

	public void updateResults() {
		// Only complete inputs are saved and computed; otherwise the result views keep whatever
		// they showed before.
		if (isComplete()) {
			AppUtils.savePreference(activity.getSelf(), "loan_amt", "" + amount);
			AppUtils.savePreference(activity.getSelf(), "loan_date", "" + dateMillis);
			AppUtils.savePreference(activity.getSelf(), "loan_rate", "" + rate);
			AppUtils.savePreference(activity.getSelf(), "loan_terms", "" + terms);

			loanResult = new LoanCalculator(amount, terms, rate, new Date(dateMillis));
			activity.payOffDateTextView.setText(AppUtils.formatDate(loanResult.getEndDate().getTime(), "dd MMM yyyy"));
			activity.interestPaidTextView.setText(loanResult.formatExcessPayment120());
			activity.monthlyPayTextView.setText(loanResult.formatPayment120());
			activity.totalPayTextView.setText(loanResult.formatTotal120());



			String aylik = loanResult.formatMonthlyPayment();
			String toplamfaiz = loanResult.formatExcessCost();
			String sonodenen = loanResult.formatTotalPaid();

			DecimalFormat decfor = new DecimalFormat("###,###.00");

			DecimalFormat decpor = new DecimalFormat("##.##");

			String adi = activity.getString(R.string.ihtiyac);
			// With amount 10000, rate 1.5 and terms 12, this gives "10,000.00 - 1.5% - 12 "
			// followed by the month label.
			String amt = decfor.format(amount).toString() + " - " + decpor.format(rate).toString() + "% - " + terms + " " + activity.getString(R.string.mnt);
			String lble = activity.getString(R.string.monthly_payment);
			String prem = activity.getString(R.string.total_interest_paid);
			String ply = activity.getString(R.string.total_payment);

			String monthlyPayment = lble + ": " + aylik;
			String principal = prem + ": " + toplamfaiz;
			String totalRepayment = ply + ": " + sonodenen;

			LoanRecord mrp = new LoanRecord(adi, amt, monthlyPayment, principal, totalRepayment);
			// A new record is added on each complete update, so every changed input adds another
			// record.
			activity.helper.addContact(mrp);

		}
	}

	public boolean isComplete() {
		// Reads the four fields through activity.calcDetails; the Double rate is unboxed and
		// compared with -1.
		return (activity.calcDetails.amount != -1) && (activity.calcDetails.dateMillis != -1) && (activity.calcDetails.terms != -1) && (activity.calcDetails.rate != -1);
	}
}

/*
 * Opens LoanPaymentActivity in non-monthly mode with the loan data as JSON, once amount, date,
 * term and rate are all set.
 */
package com.welbenor.kredihesaplama;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class KoPaymentClickListener implements View.OnClickListener {
	final LoanDetailsActivity_ko activity;

	KoPaymentClickListener(LoanDetailsActivity_ko activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {

		if (activity.loanData.isComplete()) {
			Intent i = new Intent(activity.getSelf(), LoanPaymentActivity.class);
			// Unlike the monthly handler, no send_string_ko extra is added; the request code is
			// the same 3221.
			i.putExtra("isMonthly", false);
			i.putExtra("loanDet", new com.google.gson.Gson().toJson(activity.loanData, LoanDetailsStateKo.class));
			AppUtils.startForResult(activity.getSelf(), i, 3221);
		} else {
			Toast.makeText(activity.getSelf(), "Fill details properly", Toast.LENGTH_SHORT).show();
		}
	}
}

/*
 * Opens LoanPaymentActivity in monthly mode from the loan-details activity, but only once amount,
 * date, term and rate are all set.
 */
package com.welbenor.kredihesaplama;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class KoMonthlyPaymentClickListener implements View.OnClickListener {
	final LoanDetailsActivity_ko activity;

	KoMonthlyPaymentClickListener(LoanDetailsActivity_ko activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {

		// isComplete is false while any field still holds -1; the user then gets a short toast,
		// and no screen starts.
		if (activity.loanData.isComplete()) {
			Intent i = new Intent(activity.getSelf(), LoanPaymentActivity.class);
			// isMonthly true and send_string_ko "ko" distinguish this launch; the result comes
			// back under request code 3221.
			i.putExtra("isMonthly", true);
			i.putExtra("send_string_ko", "ko");
			// Serializes activity.loanData as a LoanDetailsStateKo, including every field of it.
			i.putExtra("loanDet", new com.google.gson.Gson().toJson(activity.loanData, LoanDetailsStateKo.class));
			AppUtils.startForResult(activity.getSelf(), i, 3221);
		} else {
			Toast.makeText(activity.getSelf(), "Fill details properly", Toast.LENGTH_SHORT).show();
		}
	}
}

/*
 * A click on this handler calls the payment activity's shareViaWhatsapp and takes no other action.
 */
package com.welbenor.kredihesaplama;

import android.view.View;

class PaymentBackClickListener implements View.OnClickListener {

	final LoanPaymentActivity activity;

	PaymentBackClickListener(LoanPaymentActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.shareViaWhatsapp();
	}

}

/*
 * Starts one of two screens from the main activity, chosen by the device's default language at
 * click time.
 */
package com.welbenor.kredihesaplama;

import android.content.Intent;
import android.view.View;

import java.util.Locale;

class CommercialLoanClickListener implements View.OnClickListener {

	final MainActivity activity;

	CommercialLoanClickListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		// Korean, Croatian and Japanese defaults open Deposit; any other language, such as "tr" or
		// "en", opens Taksitli_ticari.
		if (Locale.getDefault().getLanguage().equals("ko") || Locale.getDefault().getLanguage().equals("hr") || Locale.getDefault().getLanguage().equals("ja")) {
			Intent i = new Intent(activity, Deposit.class);
			activity.startActivity(i);
		} else {
			Intent i = new Intent(activity, Taksitli_ticari.class);
			activity.startActivity(i);
		}

	}

}

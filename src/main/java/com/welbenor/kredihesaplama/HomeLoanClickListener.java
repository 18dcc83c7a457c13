/*
 * Click handler on the main activity that starts TuketiciKredileri_Konut on every click, passing
 * no extras and expecting no result.
 */
package com.welbenor.kredihesaplama;

import android.content.Intent;
import android.view.View;

class HomeLoanClickListener implements View.OnClickListener {

	final MainActivity activity;

	HomeLoanClickListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		Intent i = new Intent(activity, TuketiciKredileri_Konut.class);
		activity.startActivity(i);

	}

}

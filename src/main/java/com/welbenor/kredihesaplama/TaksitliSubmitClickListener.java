/*
 * On submit, checks the Taksitli_ticari inputs, saves the loan through its date helper and opens a
 * loan-details screen chosen by device language. The result comes back under request code 2154.
 */
package com.welbenor.kredihesaplama;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.util.Locale;

class TaksitliSubmitClickListener implements View.OnClickListener {

	final Taksitli_ticari activity;

	TaksitliSubmitClickListener(Taksitli_ticari activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		// If validateInputs fails, nothing happens here; only a failed date-helper check shows the
		// general error toast. saveLoan runs before the next screen starts.
		if (activity.validateInputs()) {
			if (activity.dateHelper.isInputValid()) {
				activity.dateHelper.saveLoan();
				// Turkish opens LoanDetailsActivity_b, and any language other than Turkish or
				// Russian opens LoanDetailsActivity.
				if (Locale.getDefault().getLanguage().equals("tr")) {
					Intent i = new Intent(activity.getSelf(), LoanDetailsActivity_b.class);
					AppUtils.startForResult(activity.getSelf(), i, 2154);
				} else if (Locale.getDefault().getLanguage().equals("ru")) {

					// Russian devices choose by pendingIndex: 0 opens LoanDetailsActivity, 1 opens
					// LoanDetailsActivity_dif, and any other value opens nothing.
					if (activity.pendingIndex == 0) {
						Intent i = new Intent(activity.getSelf(), LoanDetailsActivity.class);
						AppUtils.startForResult(activity.getSelf(), i, 2154);
					}
					if (activity.pendingIndex == 1) {
						Intent i = new Intent(activity.getSelf(), LoanDetailsActivity_dif.class);
						AppUtils.startForResult(activity.getSelf(), i, 2154);
					}

				} else {
					Intent i = new Intent(activity.getSelf(), LoanDetailsActivity.class);
					AppUtils.startForResult(activity.getSelf(), i, 2154);
				}
			} else {
				// Show error
				Toast.makeText(activity.getSelf(), activity.getText(R.string.hata_genel), Toast.LENGTH_SHORT).show();
			}
		}
	}

}

/*
 * On tap, starts the payment schedule screen for a result when the calculator reports its details
 * complete, passing those details as JSON; otherwise it only shows a short toast.
 */
package com.welbenor.kredihesaplama;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class ResultClickListener implements View.OnClickListener {
    final LoanDetailsActivity activity;

    ResultClickListener(LoanDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.calculator.isComplete()) {
            Intent intent = new Intent(activity.getActivity(), LoanPaymentActivity.class);
            intent.putExtra("isMonthly", false);
            // Gson writes the calculator's fields as LoanData under "loanDet".
            intent.putExtra("loanDet", new com.google.gson.Gson().toJson(activity.calculator, LoanData.class));
            AppUtils.startForResult(activity.getActivity(), intent, 3221);
        } else {
            Toast.makeText(activity.getActivity(), "Fill details properly", Toast.LENGTH_SHORT).show();
        }
    }
}

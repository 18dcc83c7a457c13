/*
 * When the calculator's fields are complete, opens LoanPaymentActivity with request code 3221. It
 * sets isMonthly to true and send_string_b to "dif", and passes the calculator as JSON under
 * loanDet. Otherwise it only shows a short toast.
 */
package com.welbenor.kredihesaplama;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class MonthlyPaymentClickListener implements View.OnClickListener {
    final LoanDetailsActivity_b activity;

    MonthlyPaymentClickListener(LoanDetailsActivity_b activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.calculator.isComplete()) {
            Intent intent = new Intent(activity.getActivity(), LoanPaymentActivity.class);
            intent.putExtra("isMonthly", true);
            intent.putExtra("send_string_b", "dif");
            // Serialized against the LoanFormState type, so Gson writes the fields declared for
            // that type.
            intent.putExtra("loanDet", new com.google.gson.Gson().toJson(activity.calculator, LoanFormState.class));
            AppUtils.startForResult(activity.getActivity(), intent, 3221);
        } else {
            Toast.makeText(activity.getActivity(), "Fill details properly", Toast.LENGTH_SHORT).show();
        }
    }
}

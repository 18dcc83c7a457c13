/*
 * When every loan field is set, opens LoanPaymentActivity for request code 3221 with isMonthly
 * false and send_string_dif set to "dif". Otherwise it shows a short toast.
 */
package com.welbenor.kredihesaplama;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;

class DifYearlyPaymentClick implements View.OnClickListener {
    final LoanDetailsActivity_dif activity;

    DifYearlyPaymentClick(LoanDetailsActivity_dif loanDetailsActivity_dif) {
        this.activity = loanDetailsActivity_dif;
    }

    public void onClick(View view) {
        if (this.activity.calcDetails.isComplete()) {
            Intent intent = new Intent(this.activity.getSelf(), LoanPaymentActivity.class);
            intent.putExtra("isMonthly", false);
            intent.putExtra("send_string_dif", "dif");
            // Gson skips the transient activity field, so the JSON carries the loan values, the
            // date as dateMillis and the calculation as loan.
            intent.putExtra("loanDet", new Gson().toJson(this.activity.calcDetails,  LoanFormStateDif.class));
            AppUtils.startForResult(this.activity.getSelf(), intent, 3221);
            return;
        }
        Toast.makeText(this.activity.getSelf(), "Fill details properly", Toast.LENGTH_SHORT).show();
    }
}

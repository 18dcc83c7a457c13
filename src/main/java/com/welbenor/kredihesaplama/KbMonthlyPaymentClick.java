/*
 * When every loan field is set, opens LoanPaymentActivity for request code 3221 with isMonthly
 * true and send_string_kb set to "dif". Otherwise it shows a short toast.
 */
package com.welbenor.kredihesaplama;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;

class KbMonthlyPaymentClick implements View.OnClickListener {
    final LoanDetailsActivity_kb activity;

    KbMonthlyPaymentClick(LoanDetailsActivity_kb loanDetailsActivity_kb) {
        this.activity = loanDetailsActivity_kb;
    }

    public void onClick(View view) {
        if (this.activity.calcDetails.isComplete()) {
            Intent intent = new Intent(this.activity.getSelf(), LoanPaymentActivity.class);
            intent.putExtra("isMonthly", true);
            intent.putExtra("send_string_kb", "dif");
            // Gson is given LoanDetailsState as the type, so it serializes calcDetails by that
            // type's fields.
            intent.putExtra("loanDet", new Gson().toJson(this.activity.calcDetails, LoanDetailsState.class));
            AppUtils.startForResult(this.activity.getSelf(), intent, 3221);
            return;
        }
        Toast.makeText(this.activity.getSelf(), "Fill details properly", Toast.LENGTH_SHORT).show();
    }
}

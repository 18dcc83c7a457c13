/*
 * Submit handler of the loan details form. When the calculator model reports complete, it
 * serializes the model to JSON with Gson as LoanData and starts LoanPaymentActivity for a result,
 * with request code 3221 and isMonthly set to true. Otherwise it shows a short toast asking for
 * the details.
 */
package com.welbenor.kredihesaplama;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class LoanDetailsSubmitListener
  implements View.OnClickListener
{
  LoanDetailsSubmitListener(LoanDetailsActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    if (this.activity.calculator.isComplete())
    {
      Intent intent = new Intent(this.activity.getActivity(), LoanPaymentActivity.class);
      intent.putExtra("isMonthly", true);
      intent.putExtra("loanDet", new com.google.gson.Gson().toJson(this.activity.calculator, LoanData.class));
      AppUtils.startForResult(this.activity.getActivity(), intent, 3221);
    }
    else
    {
      Toast.makeText(this.activity.getActivity(), "Fill details properly", Toast.LENGTH_SHORT).show();
    }
  }
  final LoanDetailsActivity activity;
}

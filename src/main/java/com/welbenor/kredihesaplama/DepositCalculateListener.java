/*
 * Click handler for the deposit screen: it checks the three inputs of the Deposit activity, stores
 * the parsed rate and period on it, then asks it to run one of two calculations. An empty field
 * gets an error marker and the soft keyboard is toggled; text that fails to parse produces a short
 * toast instead.
 */
package com.welbenor.kredihesaplama;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.util.Locale;

class DepositCalculateListener implements View.OnClickListener
{
  DepositCalculateListener(Deposit deposit)
  {
        this.deposit = deposit;
  }

  public void onClick(View v)
  {
    try
    {
      // Only the period check has the else below, so whether a calculation runs depends on the
      // period field alone. An empty rate with a filled period reaches parseDouble and ends in the
      // NumberFormatException handler.
      if (this.deposit.amountInput.getText().toString().trim().length() <= 0)
      {
        this.deposit.amountInput.setError(this.deposit.getText(R.string.hata));
        ((InputMethodManager)this.deposit.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
      }
      if (this.deposit.rateInput.getText().toString().trim().length() <= 0)
      {
        this.deposit.rateInput.setError(this.deposit.getText(R.string.hata));
        ((InputMethodManager)this.deposit.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
      }
      if (this.deposit.periodInput.getText().toString().trim().length() <= 0)
      {
        this.deposit.periodInput.setError(this.deposit.getText(R.string.hata));
        ((InputMethodManager)this.deposit.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
      }
      else
      {
        this.deposit.rate = Double.parseDouble(this.deposit.rateInput.getText().toString());
        this.deposit.periodValue = Double.parseDouble(this.deposit.periodInput.getText().toString());
        // Devices whose language code is "hr" use calculateCompoundAnnual; every other language
        // uses calculateDeposit.
        if (Locale.getDefault().getLanguage().equals("hr")) {
            this.deposit.calculateCompoundAnnual();
        } else 
            this.deposit.calculateDeposit();
      }
    }
    catch (NumberFormatException e)
    {
      Toast.makeText(this.deposit, R.string.hata, Toast.LENGTH_SHORT).show();
    }
  }
  final Deposit deposit;
}

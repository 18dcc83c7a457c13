/*
 * Saves the spinner position picked on the deposit screen under "last_pos" in the Deposit
 * activity's preferences. It maps positions 0 and 1 to the compoundType used by the calculation;
 * any other position leaves compoundType as it was.
 */
package com.welbenor.kredihesaplama;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

class DepositTermSpinnerListener
  implements AdapterView.OnItemSelectedListener
{
  DepositTermSpinnerListener(Deposit deposit)
  {
        this.deposit = deposit;
  }

  public void onItemSelected(AdapterView parent, View view, int position, long id)
  {
    this.deposit.prefs = this.deposit.getSharedPreferences(this.deposit.prefsName, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = this.deposit.prefs.edit();
    editor.putInt("last_pos", position);
    // commit writes synchronously, so the position is stored before this method returns.
    editor.commit();
    if (position == 0)
        this.deposit.compoundType = 0;


    if (position == 1)
        this.deposit.compoundType = 1;

  }

  public void onNothingSelected(AdapterView parent)
  {
  }
  final Deposit deposit;
}

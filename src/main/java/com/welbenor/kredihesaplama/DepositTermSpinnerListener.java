package com.welbenor.kredihesaplama;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

/**
 * Saves the chosen compounding option and applies it to the deposit screen.
 */
class DepositTermSpinnerListener
  implements AdapterView.OnItemSelectedListener
{
  DepositTermSpinnerListener(Deposit paramDeposit)
  {
        this.deposit = paramDeposit;
  }

  public void onItemSelected(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The position is stored under "last_pos" in the deposit preferences so the choice can be
    // restored later.
    this.deposit.prefs = this.deposit.getSharedPreferences(this.deposit.prefsName, 0);
    SharedPreferences.Editor localEditor = this.deposit.prefs.edit();
    localEditor.putInt("last_pos", paramInt);
    localEditor.commit();
    // Only positions 0 and 1 change compoundType; any other position keeps the previous value.
    if (paramInt == 0)
        this.deposit.compoundType = 0;


    if (paramInt == 1)
        this.deposit.compoundType = 1;

  }

  public void onNothingSelected(AdapterView paramAdapterView)
  {
  }
  final Deposit deposit;
}

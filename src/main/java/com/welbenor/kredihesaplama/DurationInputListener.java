/*
 * Confirm-button handler of the loan duration dialog: it validates the typed number, turns it into
 * the calculator's term count, shows it with the saved unit label, then recalculates and closes
 * the dialog. Input that fails to parse keeps the dialog open and marks the field with the
 * wrong-term error.
 */
package com.welbenor.kredihesaplama;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class DurationInputListener
  implements View.OnClickListener
{
  DurationInputListener(LoanDetailsActivity activity, Dialog dialog, EditText inputField)
  {
    this.activity = activity;
    this.dialog = dialog;
    this.inputField = inputField;
  }

  public void onClick(View v)
  {
    String str = this.inputField.getText().toString();
    try
    {
      // Zero and negative values are rejected here. Non-numeric text throws in Double.valueOf and
      // lands in the catch.
      if (Double.valueOf(this.inputField.getText().toString().trim()).doubleValue() <= 0.0D)
      {
        this.inputField.setError(this.activity.getText(R.string.hata));
        ((InputMethodManager)this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
      }
      else {
        // When the stored "loan_duration" is a single space, which is also the default passed in,
        // the number is taken as months. Any other stored unit is read as years, so 5 becomes 60
        // terms. Integer.valueOf also rejects decimals such as 2.5, which pass the check above,
        // and they end in the catch.
        if(AppUtils.getPreference(this.activity.getActivity(), "loan_duration", " ").equalsIgnoreCase(" "))
        {this.activity.calculator.terms = Integer.valueOf(str);}
        else {this.activity.calculator.terms = Integer.valueOf(str) * 12 ;}

        this.activity.durationView.setText(str + " " + AppUtils.getPreference(this.activity.getActivity(), "loan_duration", " "));
        this.activity.calculator.saveAndShow();
        this.dialog.dismiss();
      } 
    }
    catch (Exception e)
    {
      e.printStackTrace();
      this.inputField.setError(this.activity.getText(R.string.hata_yanlis_vade));
    }
  }
  final LoanDetailsActivity activity;
  private final Dialog dialog;
  private final EditText inputField;
}

/*
 * Cancel button of the loan duration dialog: it only dismisses the dialog, so the calculator's
 * term and the shown duration stay as they were.
 */
package com.welbenor.kredihesaplama;

import android.app.Dialog;
import android.view.View;

class LoanDurationCancelListener
  implements View.OnClickListener
{
  LoanDurationCancelListener(LoanDetailsActivity activity, Dialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  public void onClick(View v)
  {
    this.dialog.dismiss();
  }
  final LoanDetailsActivity activity;
  private final Dialog dialog;
}

package com.welbenor.kredihesaplama;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the given dialog without reading or changing anything.
 */
class DialogDismissListener2
  implements View.OnClickListener
{
  DialogDismissListener2(LoanDetailsActivity paramLoanDetailsActivity, Dialog paramDialog)
  {
    this.activity = paramLoanDetailsActivity;
    this.dialog = paramDialog;
  }

  public void onClick(View paramView)
  {
    this.dialog.dismiss();
  }
  final LoanDetailsActivity activity;
  private final Dialog dialog;
}

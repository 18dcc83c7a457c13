package com.welbenor.kredihesaplama;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog it was built with when the dialog's button is clicked.
 */
class DismissClickListener implements View.OnClickListener  {

	 @Override
	 public void onClick(View v) 
	 {
			dialog.dismiss();
	 }

	  final iskonto owner;

	  DismissClickListener(final iskonto eValue, Dialog dialog)
	{
		this.owner = eValue;
		this.dialog = dialog;
	}
	  
	  private final Dialog dialog;
}

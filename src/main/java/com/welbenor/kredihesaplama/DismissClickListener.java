/*
 * Closes the dialog passed in at construction when the clicked view is tapped.
 */
package com.welbenor.kredihesaplama;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener  {

	 @Override
	 public void onClick(View v) 
	 {
			dialog.dismiss();
	 }

	  final iskonto owner;

	  DismissClickListener(final iskonto owner, Dialog dialog)
	{
		this.owner = owner;
		this.dialog = dialog;
	}
	  
	  private final Dialog dialog;
}

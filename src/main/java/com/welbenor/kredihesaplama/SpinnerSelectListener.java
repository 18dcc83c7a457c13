/*
 * Spinner listener for the iskonto screen that switches to another calculator activity based on
 * the chosen position. Positions 0 and 1 both open Taksitli_ticari and position 2 opens Rotatif.
 */
package com.welbenor.kredihesaplama;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {


@Override
public void onItemSelected(AdapterView parent, View view, int position, long id)
{
	spinner.getSelectedItem().toString();
		// Any position above 2 starts nothing, including index 3, which iskonto preselects, so
		// that starting selection leaves the user on this screen.
		if(position == 0)
		{
			Intent ia = new Intent(owner, Taksitli_ticari.class);
			owner.startActivity(ia);
			
		}
		if(position == 1)
		{
			
			Intent ib = new Intent(owner, Taksitli_ticari.class);
			owner.startActivity(ib);
			
		}
		if(position == 2)
		{
			
			Intent ib = new Intent(owner, Rotatif.class);
			owner.startActivity(ib);
			
		}
}

@Override
public void onNothingSelected(AdapterView parent) 
{
}



  final iskonto owner;

  SpinnerSelectListener(final iskonto owner, Spinner spinner)
{

	this.owner = owner;
	this.spinner = spinner;

}
  
  private final Spinner spinner;
}

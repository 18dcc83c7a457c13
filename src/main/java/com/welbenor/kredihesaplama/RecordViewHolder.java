/*
 * Caches one list row's text views and delete button so that recycled rows in RecordAdapter skip
 * repeated findViewById lookups.
 */
package com.welbenor.kredihesaplama;

import android.widget.ImageButton;
import android.widget.TextView;

class RecordViewHolder {

	   TextView detailText;
       TextView emailText;
       TextView resultText;
       TextView nameText; 
       TextView phoneText;

       ImageButton deleteButton;
       
       RecordViewHolder(final RecordAdapter adapter)
   	{
   		this.adapter = adapter;
   	}
		final RecordAdapter adapter;
}

/*
 * Handles a tap on an entry in the other-apps list by opening that entry's store link and falling
 * back to its web link.
 */
package com.welbenor.kredihesaplama;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class ItemClickListener implements AdapterView.OnItemClickListener {

	
	 @Override
	 public void onItemClick(AdapterView parent, View v, int position, long id){
	        // Both URLs are stored on the owner activity, so the last tapped item's links stay
	        // there after the click.
	        owner.marketUrl=((TextRecord)owner.items.get(position)).getMarketUrl();
	        owner.webUrl=((TextRecord)owner.items.get(position)).getWebUrl();
	        
	        // If no installed app can view the market URL, startActivity throws
	        // ActivityNotFoundException and the web URL is opened instead; the title toast below
	        // shows in both cases.
	        try{
	                 Intent marketIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(owner.marketUrl));
	                 owner.startActivity(marketIntent);
	                }
	         catch (ActivityNotFoundException ex){
	                 Intent webIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(owner.webUrl));
	                 owner.startActivity(webIntent);
	        }
	                Toast.makeText(owner.getApplicationContext(), ((TextRecord)owner.items.get(position)).getTitle(), Toast.LENGTH_LONG).show();
	}
	  final otherapp owner;


	  ItemClickListener(final otherapp owner)
		{
			this.owner = owner;
		}
		  
	
}

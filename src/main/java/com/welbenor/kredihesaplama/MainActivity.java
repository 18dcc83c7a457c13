/*
 * Shows the start screen, with two tappable layouts that hand off to the consumer and commercial
 * loan click listeners, plus an options menu for info, rating, other apps, feedback mail and saved
 * calculations. onCreate loads an ad, shows a rating prompt, and sends an app-view hit through the
 * global tracker held by MyApp. onStart and onStop report the activity's start and stop to the
 * analytics library. Leaving with back takes two presses, guarded by the backPressed flag.
 */
package com.welbenor.kredihesaplama;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.List;

public class MainActivity extends Activity {
	final Context context = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
				
		//google ads code
		
		AdView ads = (AdView) this.findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder()
	          .build();
	    
	      //Start loading the ad in the background.
	      ads.loadAd(adRequest);
		
		if(ads != null)
		    ads.pause();
		if(ads != null)
		    ads.resume();
		
		// The prompt gets five string resources, for its title, explanation and three answer
		// labels, and show is called on every onCreate, including each recreation after a
		// configuration change.
		PromptDialog rateHelper = new PromptDialog(this);
        rateHelper.setDialogTexts(R.string.rate_title, R.string.rate_explanation, R.string.rate_now, R.string.rate_later, R.string.rate_never);
        rateHelper.show();
		
		// The tracker comes from MyApp, which creates it on the first request and caches it, so
		// repeated onCreate calls reuse one GLOBAL_TRACKER instance.
		Tracker t = ((MyApp)getApplication()).getTracker(TrackerType.GLOBAL_TRACKER);
		t.send(new HitBuilders.AppViewBuilder().build());
		
		ActionBar actionBar = getActionBar();
		actionBar.setTitle(R.string.uygulama_title);
		  
		 actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD); 
		 actionBar.setHomeButtonEnabled(false);
		
		LinearLayout tuketiciKredi=(LinearLayout) findViewById(R.id.tuketici_img_button);
		tuketiciKredi.setOnClickListener(new HomeLoanClickListener(this));
		
		LinearLayout ticariKredi=(LinearLayout) findViewById(R.id.ticari_img_button);
		ticariKredi.setOnClickListener(new CommercialLoanClickListener(this));
	}
	
	//------------Menu----------------
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.options_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		switch (id) {

		case R.id.info: {
		
			// A fresh info dialog is built on each selection; MainDialogDismissListener receives
			// the activity and this dialog.
			final Dialog dialog = new Dialog(context);
			dialog.setContentView(R.layout.info_dialog);
			dialog.setTitle(R.string.info_main_title);
			TextView text = (TextView) dialog.findViewById(R.id.infotext);
			text.setText(R.string.maininfotext);
			
			ImageView image = (ImageView) dialog.findViewById(R.id.imageView1);
			image.setImageResource(R.drawable.ic_launcher);
			
			Button dialogButton = (Button) dialog.findViewById(R.id.buttonEvet);
			dialogButton.setOnClickListener(new MainDialogDismissListener(this, dialog));
		
			dialog.show();
			return true;
		
		}
		
		case R.id.rate: {
			try {
			    startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=com.welbenor.kredihesaplama")));
			} catch (android.content.ActivityNotFoundException anfe) {
			    startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("http://play.google.com/store/apps/details?id=com.welbenor.kredihesaplama")));
			}
			return true;
		}
		case R.id.otherapp:{
			
			Intent f = new Intent(this, otherapp.class);
			startActivity(f);
			overridePendingTransition(R.anim.back_out, R.anim.back_in);
			

			return true;
		}
				
		case R.id.request:{
			
			Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {"feedback@app.example" });
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getText(R.string.request_title) );
			sendIntent.setType("text/plain");

			List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(sendIntent, 0);
			
			ResolveInfo best = null;
			  // Because the loop never breaks, the last matching mail activity wins; with no
			  // match, the system chooses the handler.
			  for(ResolveInfo info : resInfo){
			     if (info.activityInfo.packageName.endsWith(".gm") || 
			         info.activityInfo.name.toLowerCase().contains("gmail")){ 
			         best = info;
			         }
			  }

			  if (best != null){
			     sendIntent.setClassName(best.activityInfo.packageName, best.activityInfo.name);
			  }
			 
			startActivity(sendIntent);
			return true;

		}
		case R.id.last_calcs: {
			Intent g = new Intent(this, db_RecordsActivity.class);
			startActivity(g);
			overridePendingTransition(R.anim.back_out, R.anim.back_in);
			return true;
		}
		
		default:
			return super.onOptionsItemSelected(item);
		}

	}

//-----------Back Click-------------
	
	boolean backPressed = false;

	/**
	 * The first press sets backPressed, shows a short toast, and posts a ResetFlagRunnable to run
	 * 2000 ms later on a Handler bound to the current thread's looper. A press while backPressed
	 * is still true falls through to the default back behaviour, which finishes the activity.
	 */
	@Override
	public void onBackPressed() {
	    if (backPressed) {
	        super.onBackPressed();
	    } else {
	        backPressed = true;
	        Toast.makeText(this, R.string.ikigeribas, Toast.LENGTH_SHORT).show();
	        new Handler().postDelayed(new ResetFlagRunnable(this), 2000);
	    }
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
		// Paired with reportActivityStop in onStop, so the analytics library sees when this screen
		// becomes visible and hidden.
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();

		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}

	/**
	 * The ad view is destroyed before the superclass teardown.
	 */
	@Override
	protected void onDestroy() {
		AdView ads = (AdView) findViewById(R.id.adView);
		if (ads != null) {
			ads.destroy();
		}
		super.onDestroy();
	}
}

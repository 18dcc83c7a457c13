/*
 * Shows a home-loan form whose four input rows (amount, duration, rate, start date) open edit
 * dialogs or a calendar screen, and whose result rows show figures from a LoanDetailsStateKo
 * object. onCreate loads the layout and an ad, then initViews binds every view, attaches the click
 * listeners and creates loanData. Until that has run, loanData is null, and the dialogs and
 * onActivityResult all read or write it. The dialogs prefill from loanData, where -1 means "not
 * set", and hand their EditText and Dialog to separate OK and cancel listener objects. A calendar
 * result writes the chosen date back into loanData and recomputes the results.
 */
package com.welbenor.kredihesaplama;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.welbenor.kredihesaplama.calendar.CalendarActivity;

import java.util.Date;
import java.util.List;

public class LoanDetailsActivity_ko extends Activity {
	
	/**
	 * Created while the activity object is constructed, with the activity as its context, before
	 * onCreate runs.
	 */
	ContactsDbHelper helper = new ContactsDbHelper(this);
	String amountText=null, durationText=null, rateText=null, dateText=null, totalText=null, emptyText="";
	TextView amountView, durationView, rateView, dateView, totalPayView, interestPaidView, monthlyPayView, 
	payOffDateView;
	
	/**
	 * Holds the entered values and produces the results; assigned only at the end of initViews.
	 */
	LoanDetailsStateKo loanData;
	
	/**
	 * Starts CalendarActivity for a result and passes the given date as epoch milliseconds in the
	 * "time" extra. onActivityResult reads the same extra back, but only for request id 100.
	 */
	void openCalendar(int requestId, Date date) {
		Intent i = new Intent(getSelf(), CalendarActivity.class);
		i.putExtra("time", date.getTime());
		startActivityForResult(i, requestId);
	}
	
	/**
	 * Looks up each label/value TextView pair, giving labels the regular font and values the
	 * semibold font, and wires the four input rows and the monthly button to their listeners. The
	 * value views are kept in fields so that later code can write results and the picked date into
	 * them.
	 */
	private void initViews() {
		
		Button btnMonthlyAt = (Button) findViewById(R.id.btnMonthlyAt);
		btnMonthlyAt.setTypeface(AppUtils.loadSemiboldFont(getSelf()));
		btnMonthlyAt.setOnClickListener(monthlyAtListener);
		
		TextView textLoan = (TextView) findViewById(R.id.tvLoanHeaderResult);
		textLoan.setTypeface(AppUtils.loadSemiboldFont(getSelf()));
		
		//-----------------Row 1 (Loan Amount) ----------------
		LinearLayout row1 = (LinearLayout) findViewById(R.id.tbrQueLoanAmt);
		row1.setOnClickListener(amountRowListener);
		
		TextView tvLoanQueAmtKey = (TextView) findViewById(R.id.tvLoanQueAmtKey);
		tvLoanQueAmtKey.setTypeface(AppUtils.loadRegularFont(getSelf()));
		
		amountView = (TextView) findViewById(R.id.tvLoanQueAmtVal);
		amountView.setTypeface(AppUtils.loadSemiboldFont(getSelf()));
		
		//-----------------Row 2 (Duration) ----------------
		LinearLayout row2 = (LinearLayout) findViewById(R.id.tbrQueDuration);
		row2.setOnClickListener(durationRowListener);
				
		TextView tvLoanQueDurationKey = (TextView) findViewById(R.id.tvLoanQueDurationKey);
		tvLoanQueDurationKey.setTypeface(AppUtils.loadRegularFont(getSelf()));
		
		durationView = (TextView) findViewById(R.id.tvLoanQueDurationVal);
		durationView.setTypeface(AppUtils.loadSemiboldFont(getSelf()));
		
		//-----------------Row 3 (Interest Rate) ----------------
		LinearLayout row3 = (LinearLayout) findViewById(R.id.tbrQueIntRate);
		row3.setOnClickListener(rateRowListener);
		
		TextView tvLoanQueRateKey = (TextView) findViewById(R.id.tvLoanQueRateKey);
		tvLoanQueRateKey.setTypeface(AppUtils.loadRegularFont(getSelf()));
		
		rateView = (TextView) findViewById(R.id.tvLoanQueRateVal);
		rateView.setTypeface(AppUtils.loadSemiboldFont(getSelf()));
		
		//-----------------Row 4 (Date) ----------------
		LinearLayout row4 = (LinearLayout) findViewById(R.id.tbrQueDate);
		row4.setOnClickListener(dateRowListener);
		
		TextView tvLoanQueDateKey = (TextView) findViewById(R.id.tvLoanQueDateKey);
		tvLoanQueDateKey.setTypeface(AppUtils.loadRegularFont(getSelf()));
		
		dateView = (TextView) findViewById(R.id.tvLoanQueDateVal);
		dateView.setTypeface(AppUtils.loadSemiboldFont(getSelf()));
		
		//-----------------Result----------------------------------------
		
		TextView tvLoanTotalPayKey = (TextView) findViewById(R.id.tvLoanTotalPayKey);
		tvLoanTotalPayKey.setTypeface(AppUtils.loadRegularFont(getSelf()));
		
		totalPayView = (TextView) findViewById(R.id.tvLoanTotalPayVal);
		totalPayView.setTypeface(AppUtils.loadSemiboldFont(getSelf()));
		
		TextView tvLoanInterestPaidKey = (TextView) findViewById(R.id.tvLoanInterestPaidKey);
		tvLoanInterestPaidKey.setTypeface(AppUtils.loadRegularFont(getSelf()));
		
		interestPaidView = (TextView) findViewById(R.id.tvLoanInterestPaidVal);
		interestPaidView.setTypeface(AppUtils.loadSemiboldFont(getSelf()));
		
		TextView tvLoanMonthPayKey = (TextView) findViewById(R.id.tvLoanMonthPayKey);
		tvLoanMonthPayKey.setTypeface(AppUtils.loadRegularFont(getSelf()));
		
		monthlyPayView = (TextView) findViewById(R.id.tvLoanMonthPayVal);
		monthlyPayView.setTypeface(AppUtils.loadSemiboldFont(getSelf()));
		
		TextView tvLoanPayOffDateKey = (TextView) findViewById(R.id.tvLoanPayOffDateKey);
		tvLoanPayOffDateKey.setTypeface(AppUtils.loadRegularFont(getSelf()));
		
		payOffDateView = (TextView) findViewById(R.id.tvLoanPayOffDateVal);
		payOffDateView.setTypeface(AppUtils.loadSemiboldFont(getSelf()));
		
		// Created only after every value view field has been assigned; updateResults then runs
		// once right away, before any dialog has been used.
		loanData = new LoanDetailsStateKo(this);
		loanData.updateResults();		
	}
	
//-----------------Listeners----------------------------------------	
	
	View.OnClickListener monthlyAtListener = new KoMonthlyPaymentClickListener(this);
	/**
	 * These listener objects are built when the activity is constructed and each receives this
	 * activity. initViews attaches the monthly-payment button listener and the four input-row
	 * listeners.
	 */
	View.OnClickListener resultRowListener = new KoPaymentClickListener(this);
	View.OnClickListener amountRowListener = new KoAmountRowClickListener(this);
	View.OnClickListener durationRowListener = new KoDurationRowClickListener(this);
	View.OnClickListener rateRowListener = new KoRateRowClickListener(this);
	View.OnClickListener dateRowListener = new KoDateClickListener(this);
	
//-----------------dialog boxes----------------------------------------	
	
	final void showLoanAmountDialog() {
		
		// Builds a titleless dialog with a transparent window background, so only the layout's own
		// drawing shows. The field is prefilled with the current amount unless it is -1. OK hands
		// the dialog and the EditText to AmountDialogOkListener, and cancel hands the dialog to
		// AmountDialogDismissListener.
		final Dialog dialog_amt = new Dialog(getSelf());
		Window window = dialog_amt.getWindow();
		
		// requestWindowFeature must come before setContentView; the platform throws if a feature
		// is requested after content has been added.
		dialog_amt.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog_amt.setContentView(R.layout.loan_amt_dialog);
		
		window.setBackgroundDrawableResource(android.R.color.transparent);
		
		TextView titleDlg = (TextView) window.findViewById(R.id.dialogtitle);
		titleDlg.setTypeface(AppUtils.loadSemiboldFont(getSelf()));
		
		final EditText amountText = (EditText) window.findViewById(R.id.editLoanAmt);
		amountText.setTypeface(AppUtils.loadRegularFont(getSelf()));
		if(loanData.amount != -1) {
			amountText.setText(loanData.amount+"");
		}
		
		Button dialogOk = (Button) window.findViewById(R.id.dialog_positive);
		dialogOk.setTypeface(AppUtils.loadSemiboldFont(getSelf()));
		dialogOk.setText(R.string.btn_ok);
		dialogOk.setOnClickListener(new AmountDialogOkListener(this, dialog_amt, amountText));
		Button dialogNo = (Button) window.findViewById(R.id.dialog_negative);
		dialogNo.setTypeface(AppUtils.loadSemiboldFont(getSelf()));
		dialogNo.setText(R.string.btn_cancel);
		dialogNo.setOnClickListener(new AmountDialogDismissListener(this, dialog_amt));
		
		dialog_amt.show();
	}
	
	final void showDurationDialog() {
		final Dialog dialog_term = new Dialog(getSelf());
		Window window = dialog_term.getWindow();
		
		dialog_term.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog_term.setContentView(R.layout.loan_duration_dialog);
		
		window.setBackgroundDrawableResource(android.R.color.transparent);
		
		TextView titleDlg = (TextView) window.findViewById(R.id.dialogtitle);
		titleDlg.setTypeface(AppUtils.loadSemiboldFont(getSelf()));
		
		final EditText termText = (EditText) window.findViewById(R.id.editLoanDuration);
		termText.setTypeface(AppUtils.loadRegularFont(getSelf()));
		
		TextView btnLoanDur = (TextView) window.findViewById(R.id.btnLoanDuar);
		btnLoanDur.setTypeface(AppUtils.loadSemiboldFont(getSelf()));
		// The unit button shows the saved "loan_duration" preference text, which is a single space
		// when nothing has been saved.
		btnLoanDur.setText(AppUtils.getPreference(getSelf(), "loan_duration", " "));
		
		// The preference also picks how the stored term count is shown. While it still holds the
		// single-space default, terms are shown as they are; otherwise terms/12 is shown with
		// integer division, so 36 becomes 3 and 30 becomes 2.
		if(AppUtils.getPreference(getSelf(), "loan_duration", " ").equalsIgnoreCase(" ")){
			if(loanData.terms != -1) {
				termText.setText(loanData.terms+"");
			}
	 	}
		else{
			if(loanData.terms != -1) {
			termText.setText(Integer.valueOf(loanData.terms/12)+"");
			}
		}
		
		// DurationClickListener receives the unit button itself, so it can act on that view's
		// text.
		btnLoanDur.setOnClickListener(new DurationClickListener(this, btnLoanDur));
		
		Button dialogOk = (Button) window.findViewById(R.id.dialog_positive);
		dialogOk.setTypeface(AppUtils.loadSemiboldFont(getSelf()));
		dialogOk.setText(R.string.btn_ok);
		// The OK listener gets the term EditText and the dialog; the cancel listener gets only the
		// dialog.
		dialogOk.setOnClickListener(new TermDialogOkListener(this, dialog_term, termText));
		
		Button dialogNo = (Button) window.findViewById(R.id.dialog_negative);
		dialogNo.setTypeface(AppUtils.loadSemiboldFont(getSelf()));
		dialogNo.setText(R.string.btn_cancel);
		dialogNo.setOnClickListener(new TermDialogDismissListener(this, dialog_term));
		
		dialog_term.show();
		
	}
	
	final void showRateDialog() {
		final Dialog dialog_rate = new Dialog(getSelf());
		Window window = dialog_rate.getWindow();
		
		dialog_rate.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog_rate.setContentView(R.layout.interest_rate_dialog);
		
		window.setBackgroundDrawableResource(android.R.color.transparent);
		
		TextView titleDlg = (TextView) window.findViewById(R.id.dialogtitle);
		titleDlg.setTypeface(AppUtils.loadSemiboldFont(getSelf()));
		
		final EditText rateText = (EditText) window.findViewById(R.id.editLoanIntRate);
		rateText.setTypeface(AppUtils.loadRegularFont(getSelf()));
		// -1 marks an unset rate, so the field stays empty in that case.
		if(loanData.rate!= -1) {
			rateText.setText(loanData.rate+"");
		}
		
		// The rate layout also has a view with the btnLoanDuar id; here it only gets the semibold
		// font, with no text or listener.
		TextView  btnLoanDur= (TextView) window.findViewById(R.id.btnLoanDuar);
		btnLoanDur.setTypeface(AppUtils.loadSemiboldFont(getSelf()));
		
		Button dialogOk = (Button) window.findViewById(R.id.dialog_positive);
		dialogOk.setTypeface(AppUtils.loadSemiboldFont(getSelf()));
		dialogOk.setText(R.string.btn_ok);
		dialogOk.setOnClickListener(new RateDialogOkListener(this, dialog_rate, rateText));
		
		Button dialogNo = (Button) window.findViewById(R.id.dialog_negative);
		dialogNo.setTypeface(AppUtils.loadSemiboldFont(getSelf()));
		dialogNo.setText(R.string.btn_cancel);
		dialogNo.setOnClickListener(new RateDialogDismissListener(this, dialog_rate));
		dialog_rate.show();
		
	}
	
	// ------------Menu----------------

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	getMenuInflater().inflate(R.menu.options_menu_detailed, menu);
    return true;
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		ComponentName cn=new ComponentName("com.whatsapp","com.whatsapp.ContactPicker");
		
		
		switch (id) {
		
		case R.id.rate: {
			
			// Opens this package's listing in the store app. If no app handles the market URI,
			// ActivityNotFoundException is caught and the web listing is opened instead.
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
			// Called right after startActivity so that the custom animations apply to this
			// transition.
			overridePendingTransition(R.anim.back_out, R.anim.back_in);
			

			return true;
		}
				
		case R.id.request:{
			
			Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
			// Builds a plain-text send intent with a fixed recipient and a subject taken from
			// string resources.
			sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {"feedback@app.example" });
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getText(R.string.request_title) );
			sendIntent.setType("text/plain");

			List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(sendIntent, 0);
			
			// Among the activities that can handle the send intent, the last one whose package
			// ends in ".gm" or whose class name contains "gmail" is pinned, because the loop never
			// breaks. With no match, the intent stays implicit and the system picks the handler.
			ResolveInfo best = null;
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
			
		case android.R.id.home:
            // app icon in action bar clicked; go home
           
			Intent intent = new Intent(this, TuketiciKredileri_Konut.class);
            // With CLEAR_TOP, if a TuketiciKredileri_Konut instance is already in the task, the
            // activities above it, this one included, are finished instead of a new copy being
            // stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
			
            return true;
        default:
            return super.onOptionsItemSelected(item);   
		}
	}

	public LoanDetailsActivity_ko getSelf() {
		return this;
	}
	
	/**
	 * Request 100 is treated as a calendar pick. On RESULT_OK with non-null data, the "time" extra
	 * (-1 if absent) replaces loanData.dateMillis, the date row is reformatted as "dd MMM yyyy",
	 * and the results are recomputed. Result code 98745 is checked apart from the request code.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		switch (requestCode) {
		
		case 100: {
			switch (resultCode) {
			case android.app.Activity.RESULT_OK: { 
				
				if (intent != null) {
					long time = intent.getLongExtra("time", -1);
					
					loanData.dateMillis = time;
					dateView.setText(AppUtils.formatDate(time, "dd MMM yyyy"));
					loanData.updateResults();
				}
				break;
				}
			}
		break;
		}
		}
		
	// Any child result of 98745 is passed on with setResult and this activity finishes, so the
	// code unwinds through every caller that handles it the same way.
	if(resultCode==98745)
		{  
		setResult(98745);   // pass the result code back to the caller
		finish();           // close subactivity
		}
		
	 }
	
	/**
	 * The ad request is built and loaded before initViews. The action bar is set up afterwards
	 * with home-as-up enabled, so the icon reaches onOptionsItemSelected as android.R.id.home.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loan_details);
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
		
		initViews();

		ActionBar actionBar = getActionBar();
		actionBar.setTitle(R.string.uygulama_title);
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD); 
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
	}

	/**
	 * The ad view is destroyed before the superclass teardown, releasing it along with the
	 * activity.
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

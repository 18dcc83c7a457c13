/*
 * Shows a loan form in which tapping an input row (amount, duration, rate, date) opens an editor,
 * and result rows sit below. Field initializers build every click listener with a reference to
 * this activity. onCreate loads the layout and the ad, then initViews binds the views, attaches
 * those listeners and builds the LoanFormStateDif that holds the inputs and runs the calculation.
 * The amount, duration and rate dialogs pass their input fields to confirm and cancel listeners. A
 * picked date comes back from CalendarActivity through onActivityResult, which stores it and
 * recalculates. The options menu opens other screens, the store page or a feedback mail.
 */
package com.welbenor.kredihesaplama;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View.OnClickListener;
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

public class LoanDetailsActivity_dif extends Activity {

	/**
	 * Built while the activity object is being constructed, so it exists before onCreate runs and
	 * before any view is bound.
	 */
	ContactsDbHelper helper = new ContactsDbHelper(this);
	String amountText = null;
	String durationText = null;
	String rateText = null;
	String dateText = null;
	String total = null;
	String result = "";
	String calcType = "c_type";
	SharedPreferences preferences;
	int c_type = 0;
	String taxTextView;

	TextView amountTextView;

	TextView durationTextView;

	TextView rateTextView;

	TextView dateTextView;

	TextView totalPayTextView;

	TextView interestPaidTextView;

	TextView monthlyPayTextView;

	TextView payOffDateTextView;

	/**
	 * Holds the inputs and results shared by the dialogs and onActivityResult; its amount, terms
	 * and rate are compared with -1 before a dialog prefills them, and its date is overwritten
	 * when a calendar result arrives.
	 */
	LoanFormStateDif calcDetails;

	/**
	 * Sends the current date as epoch milliseconds in the "time" extra; the answer reaches
	 * onActivityResult under the same requestCode, and only code 100 is handled there.
	 */
	void openCalendar(int requestCode, Date calDate) {
		Intent calIntent = new Intent(getSelf(), CalendarActivity.class);
		calIntent.putExtra("time", calDate.getTime());
		startActivityForResult(calIntent, requestCode);
	}

	// Lets the click listeners open the date picker.
	static void launchCalendar(LoanDetailsActivity_dif activity, int requestCode, Date calDate) {
		activity.openCalendar(requestCode, calDate);
	}

	/**
	 * All listener fields are assigned during construction, before onCreate, so each one is
	 * already non-null when initViews attaches it, even those declared below initViews.
	 */
	OnClickListener mExtraClick = new DifYearlyPaymentClick(this);

	OnClickListener mCalcMonthClick = new DifMonthlyPaymentClick(this);

	private void initViews() {

		// The action button in this layout is btnYearlyAt, and it gets the yearly-payment listener
		// mExtraClick.
		Button monthlyButton = (Button) findViewById(R.id.btnYearlyAt);
		// Every view gets its own font call; labels use the regular face and values the semibold
		// one in each row below.
		Typeface oneButTyp = AppUtils.loadSemiboldFont(getSelf());
		monthlyButton.setTypeface(oneButTyp);
		monthlyButton.setOnClickListener(mExtraClick);
		TextView headerResult = (TextView) findViewById(R.id.tvLoanHeaderResult);
		Typeface headTyp = AppUtils.loadSemiboldFont(getSelf());
		headerResult.setTypeface(headTyp);
		// Row 1
		LinearLayout amountRow = (LinearLayout) findViewById(R.id.tbrQueLoanAmt);
		// The listener sits on the whole row, so a tap anywhere on it, not only on the value text,
		// opens the editor.
		amountRow.setOnClickListener(mAmtClick);
		TextView key1 = (TextView) findViewById(R.id.tvLoanQueAmtKey);
		Typeface key1typ = AppUtils.loadRegularFont(getSelf());
		key1.setTypeface(key1typ);
		amountTextView = (TextView) findViewById(R.id.tvLoanQueAmtVal);
		Typeface value1typ = AppUtils.loadSemiboldFont(getSelf());
		amountTextView.setTypeface(value1typ);
		// Row 2
		LinearLayout durationRow = (LinearLayout) findViewById(R.id.tbrQueDuration);
		durationRow.setOnClickListener(mDurationClick);
		TextView key2 = (TextView) findViewById(R.id.tvLoanQueDurationKey);
		Typeface key2typ = AppUtils.loadRegularFont(getSelf());
		key2.setTypeface(key2typ);
		durationTextView = (TextView) findViewById(R.id.tvLoanQueDurationVal);
		Typeface value2typ = AppUtils.loadSemiboldFont(getSelf());
		durationTextView.setTypeface(value2typ);
		// Row 3
		LinearLayout inRateRow = (LinearLayout) findViewById(R.id.tbrQueIntRate);
		inRateRow.setOnClickListener(mInRatClick);
		TextView key3 = (TextView) findViewById(R.id.tvLoanQueRateKey);
		Typeface key3typ = AppUtils.loadRegularFont(getSelf());
		key3.setTypeface(key3typ);
		rateTextView = (TextView) findViewById(R.id.tvLoanQueRateVal);
		Typeface value3typ = AppUtils.loadSemiboldFont(getSelf());
		rateTextView.setTypeface(value3typ);
		// Row 4
		LinearLayout dateRow = (LinearLayout) findViewById(R.id.tbrQueDate);
		dateRow.setOnClickListener(mDatClick);
		TextView key4 = (TextView) findViewById(R.id.tvLoanQueDateKey);
		Typeface key4typ = AppUtils.loadRegularFont(getSelf());
		key4.setTypeface(key4typ);
		dateTextView = (TextView) findViewById(R.id.tvLoanQueDateVal);
		Typeface value4typ = AppUtils.loadSemiboldFont(getSelf());
		dateTextView.setTypeface(value4typ);

		// ROW 5
		TextView key5 = (TextView) findViewById(R.id.tvLoanTotalPayKey);
		Typeface key5typ = AppUtils.loadRegularFont(getSelf());
		key5.setTypeface(key5typ);
		totalPayTextView = (TextView) findViewById(R.id.tvLoanTotalPayVal);
		Typeface value5typ = AppUtils.loadSemiboldFont(getSelf());
		totalPayTextView.setTypeface(value5typ);
		// ROW 6
		TextView key6 = (TextView) findViewById(R.id.tvLoanInterestPaidKey);
		Typeface key6typ = AppUtils.loadRegularFont(getSelf());
		key6.setTypeface(key6typ);
		interestPaidTextView = (TextView) findViewById(R.id.tvLoanInterestPaidVal);
		Typeface value6typ = AppUtils.loadSemiboldFont(getSelf());
		interestPaidTextView.setTypeface(value6typ);
		// ROW 7
		TextView key7 = (TextView) findViewById(R.id.tvLoanMonthPayKey);
		Typeface key7typ = AppUtils.loadRegularFont(getSelf());
		key7.setTypeface(key7typ);
		monthlyPayTextView = (TextView) findViewById(R.id.tvLoanMonthPayVal);
		Typeface value7typ = AppUtils.loadSemiboldFont(getSelf());
		monthlyPayTextView.setTypeface(value7typ);
		// ROW 8
		TextView key8 = (TextView) findViewById(R.id.tvLoanPayOffDateKey);
		Typeface key8typ = AppUtils.loadRegularFont(getSelf());
		key8.setTypeface(key8typ);
		payOffDateTextView = (TextView) findViewById(R.id.tvLoanPayOffDateVal);
		Typeface value8typ = AppUtils.loadSemiboldFont(getSelf());
		payOffDateTextView.setTypeface(value8typ);

		// Created only after every view field above is assigned, then calculated once, so anything
		// it reaches through this activity on that first pass is already bound.
		calcDetails = new LoanFormStateDif(this);
		calcDetails.calculate();
	}

	OnClickListener mAmtClick = new DifAmountClick(this);

	final void showAmountDialog() {

		// A new Dialog is built on each tap and nothing is kept between openings, so the field is
		// prefilled from calcDetails every time.
		final Dialog dialog = new Dialog(getSelf());
		Window window = dialog.getWindow();
		// requestWindowFeature has to be called before setContentView; Android throws if a feature
		// is requested after content has been added.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.loan_amt_dialog);
		// The transparent window background leaves only the layout's own drawing visible, with no
		// default dialog frame behind it.
		window.setBackgroundDrawableResource(android.R.color.transparent);
		TextView title = (TextView) window.findViewById(R.id.dialogtitle);
		Typeface key1typ = AppUtils.loadSemiboldFont(getSelf());
		title.setTypeface(key1typ);
		final EditText amountEditText = (EditText) window
				.findViewById(R.id.editLoanAmt);
		Typeface dia1typ = AppUtils.loadRegularFont(getSelf());
		amountEditText.setTypeface(dia1typ);
		// While the amount is -1 the field stays empty; otherwise the value is turned into text by
		// string concatenation.
		if (calcDetails.amount != -1) {
			amountEditText.setText("" + calcDetails.amount);
		}
		Button positive = (Button) window.findViewById(R.id.dialog_positive);
		Typeface dia2typ = AppUtils.loadSemiboldFont(getSelf());
		positive.setTypeface(dia2typ);
		positive.setText(R.string.btn_ok);
		// The confirm listener receives the dialog and this field; reading and applying the
		// entered value happen there, not in this method.
		positive.setOnClickListener(new DifAmountConfirmClick(this, dialog,
				amountEditText));
		Button negative = (Button) window.findViewById(R.id.dialog_negative);
		Typeface dia3typ = AppUtils.loadSemiboldFont(getSelf());
		negative.setTypeface(dia3typ);
		negative.setText(R.string.btn_cancel);
		negative.setOnClickListener(new DifAmountCancelClick(this, dialog));

		dialog.show();

	}

	OnClickListener mDurationClick = new DifDurationClick(this);

	final void showDurationDialog() {

		final Dialog dialog = new Dialog(getSelf());
		Window window = dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.loan_duration_dialog);
		window.setBackgroundDrawableResource(android.R.color.transparent);
		TextView title = (TextView) window.findViewById(R.id.dialogtitle);
		Typeface key1typ = AppUtils.loadSemiboldFont(getSelf());
		title.setTypeface(key1typ);
		final EditText durationEditText = (EditText) window
				.findViewById(R.id.editLoanDuration);
		Typeface dia1typ = AppUtils.loadRegularFont(getSelf());
		durationEditText.setTypeface(dia1typ);
		TextView durationUnitText = (TextView) window
				.findViewById(R.id.btnLoanDuar);
		Typeface duryilaytyp = AppUtils.loadSemiboldFont(getSelf());
		durationUnitText.setTypeface(duryilaytyp);
		// The unit label shows the saved "loan_duration" preference, or a single space when none
		// is saved.
		durationUnitText.setText(AppUtils.getPreference(getSelf(), "loan_duration", " "));
		// With the default space the terms are shown as stored; any other saved value shows terms
		// divided by 12 with integer division, so 30 shows as 2 and 24 also as 2.
		if (AppUtils.getPreference(getSelf(), "loan_duration", " ").equalsIgnoreCase(
				" ")) {
			if (calcDetails.terms != -1) {
				durationEditText.setText("" + calcDetails.terms);
			}
		} else {
			if (calcDetails.terms != -1) {
				durationEditText.setText("" + Integer.valueOf(calcDetails.terms / 12));
			}
		}
		// The unit label has its own listener, which receives the label itself.
		durationUnitText.setOnClickListener(new DifDurationResetClick(this,
				durationUnitText));
		Button positive = (Button) window.findViewById(R.id.dialog_positive);
		Typeface dia2typ = AppUtils.loadSemiboldFont(getSelf());
		positive.setTypeface(dia2typ);
		positive.setText(R.string.btn_ok);
		// The text handed over may be in either unit chosen above; DifTermsConfirmClick decides
		// how to read it.
		positive.setOnClickListener(new DifTermsConfirmClick(this,
				dialog, durationEditText));
		Button negative = (Button) window.findViewById(R.id.dialog_negative);
		Typeface dia3typ = AppUtils.loadSemiboldFont(getSelf());
		negative.setTypeface(dia3typ);
		negative.setText(R.string.btn_cancel);
		negative.setOnClickListener(new DifTermsCancelClick(this,
				dialog));
		dialog.show();
	}

	OnClickListener mInRatClick = new DifRateClick(this);

	final void showInterestDialog() {
		final Dialog dialog = new Dialog(getSelf());
		Window window = dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.interest_rate_dialog);
		window.setBackgroundDrawableResource(android.R.color.transparent);
		TextView title = (TextView) window.findViewById(R.id.dialogtitle);
		Typeface key1typ = AppUtils.loadSemiboldFont(getSelf());
		title.setTypeface(key1typ);
		final EditText interestEditText = (EditText) window
				.findViewById(R.id.editLoanIntRate);
		Typeface dia1typ = AppUtils.loadRegularFont(getSelf());
		interestEditText.setTypeface(dia1typ);
		// A rate of -1 leaves the field empty.
		if (calcDetails.rate != -1) {
			interestEditText.setText("" + calcDetails.rate);
		}
		// In the rate layout this label only gets a font; no text or listener is set on it here.
		TextView durationKey = (TextView) window.findViewById(R.id.btnLoanDuar);
		Typeface dur1typ = AppUtils.loadSemiboldFont(getSelf());
		durationKey.setTypeface(dur1typ);
		Button positive = (Button) window.findViewById(R.id.dialog_positive);
		Typeface dia2typ = AppUtils.loadSemiboldFont(getSelf());
		positive.setTypeface(dia2typ);
		positive.setText(R.string.btn_ok);
		positive.setOnClickListener(new DifRateConfirmClick(this,
				dialog, interestEditText));
		Button negative = (Button) window.findViewById(R.id.dialog_negative);
		Typeface dia3typ = AppUtils.loadSemiboldFont(getSelf());
		negative.setTypeface(dia3typ);
		negative.setText(R.string.btn_cancel);
		negative.setOnClickListener(new DifRateCancelClick(this,
				dialog));
		dialog.show();
	}

	OnClickListener mDatClick = new DifDatePickerClick(this);

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true lets the inflated menu be shown.
		getMenuInflater().inflate(R.menu.options_menu_detailed, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent intent;
		ComponentName cn = new ComponentName("com.whatsapp",
				"com.whatsapp.ContactPicker");
		boolean consumed;
		switch (item.getItemId()) {
		case android.R.id.home:
			// Up opens TuketiciKredileri_Konut; FLAG_ACTIVITY_CLEAR_TOP reuses an instance already
			// in the task and removes the activities above it, this one included, instead of
			// stacking a new copy.
			intent = new Intent(this, TuketiciKredileri_Konut.class);

			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			consumed = true;
			break;
		case R.id.last_calcs:
			intent = new Intent(this, db_RecordsActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.back_out, R.anim.back_in);
			consumed = true;
			break;
		case R.id.rate:
			consumed = true;
			// The store app's market: link is tried first; if no app handles it,
			// ActivityNotFoundException leads to the web store page for the same package id.
			try {
				Intent rateintent = new Intent(Intent.ACTION_VIEW)
						.setData(Uri.parse("market://details?id="
								+ getPackageName()));
				startActivity(rateintent);

			} catch (android.content.ActivityNotFoundException anfe) {
				Intent rateintentz = new Intent(Intent.ACTION_VIEW)
						.setData(Uri.parse("http://play.google.com/store/apps/details?id="
								+ getPackageName()));
				startActivity(rateintentz);
			}
			consumed = true;
			break;
		case R.id.request:
			// Plain-text mail intent with a fixed recipient and a subject from resources.
			Intent requesttintent = new Intent(
					android.content.Intent.ACTION_SEND);
			String[] emails = { "feedback@loanapp.example" };
			requesttintent.putExtra(android.content.Intent.EXTRA_EMAIL, emails);
			requesttintent.putExtra(android.content.Intent.EXTRA_SUBJECT,
					getResources().getText(R.string.request_title));

			requesttintent.setType("text/plain");
			ResolveInfo ri = null;
			final PackageManager pm = this.getPackageManager();
			List<ResolveInfo> matches = pm.queryIntentActivities(
					requesttintent, 0);
			// Prefer the last Gmail activity found
			for (final ResolveInfo info : matches) {
				if (info.activityInfo.packageName.endsWith(".gm")
						|| info.activityInfo.name.toLowerCase().contains(
								"gmail")) {
					ri = info;
				}
			}
			// With a match the intent is bound to that one activity; without one, startActivity
			// leaves the choice among all senders to the system, which may show a chooser.
			if (ri != null) {
				requesttintent.setClassName(ri.activityInfo.packageName,
						ri.activityInfo.name);
			}

			startActivity(requesttintent);
			consumed = true;
			break;
		case R.id.otherapp:
			intent = new Intent(this, otherapp.class);
			startActivity(intent);
			overridePendingTransition(R.anim.back_out, R.anim.back_in);
			consumed = true;
			break;
		default:
			// Items not handled here go to the framework, and its answer decides whether the event
			// counts as consumed.
			consumed = super.onOptionsItemSelected(item);
		}
		return consumed;
	}

	public LoanDetailsActivity_dif getSelf() {
		return this;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 100 with RESULT_OK and a non-null intent changes the date; getLongExtra
		// returns -1 when the "time" extra is absent, and that value is then stored and formatted.
		switch (requestCode) {
		case 100:
			switch (resultCode) {
			case Activity.RESULT_OK:
				if (data != null) {
					long time = data.getLongExtra("time", -1);
					calcDetails.date = time;
					// The date is shown as day, short month name and year; calculate() then runs
					// again so the results use the new date.
					dateTextView.setText(AppUtils.formatDate(time, "dd MMM yyyy"));
					calcDetails.calculate();
				}

				break;
			}
			break;
		}

		// This check runs for every request code: when a child returns 98745, this activity
		// returns the same code to its own caller and finishes, so the result keeps passing back
		// down the stack.
		if (resultCode == 98745) {
			setResult(98745);
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById below, or every lookup returns null.
		setContentView(R.layout.loan_details_dif);

		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
		.build();
		// Within onCreate the ad is loaded and then paused and resumed right away; onDestroy
		// destroys it with the screen.
		mAdView.loadAd(adRequest);


		if (mAdView != null) {
			mAdView.pause();
		}
		if (mAdView != null) {
			mAdView.resume();
		}
		// initViews comes after setContentView because each of its lookups reads the inflated
		// layout.
		initViews();

		ActionBar mActionBar = getActionBar();
		mActionBar.setTitle(R.string.uygulama_title);
		mActionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		// With home-as-up enabled, the icon sends android.R.id.home to onOptionsItemSelected.
		mActionBar.setHomeButtonEnabled(true);
		mActionBar.setDisplayHomeAsUpEnabled(true);

	}

	@Override
	protected void onDestroy() {
		// onCreate kept the ad view only in a local, so it is looked up again here and destroyed
		// before super.onDestroy() runs.
		AdView mAdView = (AdView) findViewById(R.id.adView);
		if (mAdView != null) {
			mAdView.destroy();
		}
		super.onDestroy();
	}
}

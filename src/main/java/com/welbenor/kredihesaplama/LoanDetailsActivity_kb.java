/*
 * Shows a loan form in which tapping an input row opens an editor dialog for amount, duration or
 * rate, or opens a calendar for the date, with result rows below. Listener fields are built with
 * this activity during construction. onCreate sets the layout, fills the tax text, loads the ad
 * and calls initViews, which binds views, attaches listeners and creates the LoanDetailsState that
 * holds the inputs and calls updateResults. The confirm and cancel listeners receive each dialog
 * and its field. A date chosen in CalendarActivity returns through onActivityResult, which stores
 * it and runs updateResults again. The menu covers going back, records, rating and feedback.
 */
package com.welbenor.kredihesaplama;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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

public class LoanDetailsActivity_kb extends Activity {

	/**
	 * Created together with the activity object, before onCreate and before any view exists.
	 */
	ContactsDbHelper helper = new ContactsDbHelper(this);
	String amountText = null;
	String durationText = null;
	String rateText = null;
	String dateText = null;
	String total = null;
	String result = "";

	TextView taxText;

	TextView amountTextView;

	TextView durationTextView;

	TextView rateTextView;

	TextView dateTextView;

	TextView totalPayTextView;

	TextView interestPaidTextView;

	TextView monthlyPayTextView;

	TextView payOffDateTextView;

	/**
	 * Shared input and result state; amount, terms and rate are checked against -1 before a dialog
	 * prefills them, and dateMillis is replaced when the calendar returns.
	 */
	LoanDetailsState calcDetails;

	/**
	 * The date goes out as epoch milliseconds in the "time" extra, and the result comes back to
	 * onActivityResult under requestCode, where only 100 is acted on.
	 */
	void openCalendar(int requestCode, Date calDate) {
		Intent calIntent = new Intent(getSelf(), CalendarActivity.class);
		calIntent.putExtra("time", calDate.getTime());
		startActivityForResult(calIntent, requestCode);
	}

	// Lets the click listeners open the date picker.
	static void launchCalendar(LoanDetailsActivity_kb activity, int requestCode, Date calDate) {
		activity.openCalendar(requestCode, calDate);
	}

	/**
	 * Like every listener field, this one is built at construction time, so it is set before
	 * initViews attaches it.
	 */
	OnClickListener mCalcMonthClick = new KbMonthlyPaymentClick(this);

	OnClickListener mExtraClick = new KbYearlyPaymentClick(this);

	private void initViews() {
		// In this layout the action button is btnMonthlyAt, and it is wired to the monthly-payment
		// listener.
		Button monthlyButton = (Button) findViewById(R.id.btnMonthlyAt);
		// Each view makes its own font call; labels get the regular face and values the semibold
		// one in every row.
		Typeface oneButTyp = AppUtils.loadSemiboldFont(getSelf());
		monthlyButton.setTypeface(oneButTyp);
		monthlyButton.setOnClickListener(mCalcMonthClick);

		TextView headerResult = (TextView) findViewById(R.id.tvLoanHeaderResult);
		Typeface headTyp = AppUtils.loadSemiboldFont(getSelf());
		headerResult.setTypeface(headTyp);
		// Row 1
		LinearLayout amountRow = (LinearLayout) findViewById(R.id.tbrQueLoanAmt);
		// The listener covers the whole row, so tapping any part of it opens the editor.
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

		// Built after every view field is assigned, and updateResults runs once right away, so
		// whatever it touches through this activity on the first pass already exists.
		calcDetails = new LoanDetailsState(this);
		calcDetails.updateResults();
	}

	OnClickListener mAmtClick = new KbAmountClick(this);

	final void showAmountDialog() {

		// Each tap builds a new Dialog, so the field is refilled from calcDetails on every
		// opening.
		final Dialog dialog = new Dialog(getSelf());
		Window window = dialog.getWindow();
		// The no-title feature must be requested before setContentView; asking afterwards makes
		// Android throw.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.loan_amt_dialog);
		// A transparent background hides the default dialog frame, so only the layout's own shapes
		// are drawn.
		window.setBackgroundDrawableResource(android.R.color.transparent);
		TextView title = (TextView) window.findViewById(R.id.dialogtitle);
		Typeface key1typ = AppUtils.loadSemiboldFont(getSelf());
		title.setTypeface(key1typ);
		final EditText amountEditText = (EditText) window
				.findViewById(R.id.editLoanAmt);
		Typeface dia1typ = AppUtils.loadRegularFont(getSelf());
		amountEditText.setTypeface(dia1typ);
		// An amount of -1 leaves the field empty; any other value is shown as text by
		// concatenation.
		if (calcDetails.amount != -1) {
			amountEditText.setText("" + calcDetails.amount);
		}
		Button positive = (Button) window.findViewById(R.id.dialog_positive);
		Typeface dia2typ = AppUtils.loadSemiboldFont(getSelf());
		positive.setTypeface(dia2typ);
		positive.setText(R.string.btn_ok);
		// The dialog and the input field go to the confirm listener, which handles the entered
		// value.
		positive.setOnClickListener(new KbAmountConfirmClick(this, dialog,
				amountEditText));
		Button negative = (Button) window.findViewById(R.id.dialog_negative);
		Typeface dia3typ = AppUtils.loadSemiboldFont(getSelf());
		negative.setTypeface(dia3typ);
		negative.setText(R.string.btn_cancel);
		negative.setOnClickListener(new KbAmountCancelClick(this, dialog));

		dialog.show();

	}

	OnClickListener mDurationClick = new KbDurationClick(this);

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
		// Shows the saved "loan_duration" preference, or one space when nothing is saved.
		durationUnitText.setText(AppUtils.getPreference(getSelf(), "loan_duration", " "));
		// With the default space the stored terms appear unchanged; any other preference shows
		// terms / 12 with integer division, so 18 appears as 1 and 36 as 3.
		if (AppUtils.getPreference(getSelf(), "loan_duration", " ").equalsIgnoreCase(
				" ")) {
			if (calcDetails.terms != -1) {
				durationEditText.setText("" + calcDetails.terms);
			}
		} else {
			if (calcDetails.terms != -1) {
				durationEditText
						.setText("" + Integer.valueOf(calcDetails.terms / 12));
			}
		}
		// The label gets its own toggle listener, which is passed the label view.
		durationUnitText.setOnClickListener(new KbDurationToggleClick(this,
				durationUnitText));
		Button positive = (Button) window.findViewById(R.id.dialog_positive);
		Typeface dia2typ = AppUtils.loadSemiboldFont(getSelf());
		positive.setTypeface(dia2typ);
		positive.setText(R.string.btn_ok);
		// The entered text may be in either of the units shown above; KbTermsConfirmClick
		// interprets it.
		positive.setOnClickListener(new KbTermsConfirmClick(this, dialog,
				durationEditText));
		Button negative = (Button) window.findViewById(R.id.dialog_negative);
		Typeface dia3typ = AppUtils.loadSemiboldFont(getSelf());
		negative.setTypeface(dia3typ);
		negative.setText(R.string.btn_cancel);
		negative.setOnClickListener(new KbTermsCancelClick(this, dialog));
		dialog.show();
	}

	OnClickListener mInRatClick = new KbRateClick(this);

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
		// A rate of -1 keeps the field empty.
		if (calcDetails.rate != -1) {
			interestEditText.setText("" + calcDetails.rate);
		}
		// Only a font is set on this label in the rate layout, with no text and no listener.
		TextView durationKey = (TextView) window.findViewById(R.id.btnLoanDuar);
		Typeface dur1typ = AppUtils.loadSemiboldFont(getSelf());
		durationKey.setTypeface(dur1typ);
		Button positive = (Button) window.findViewById(R.id.dialog_positive);
		Typeface dia2typ = AppUtils.loadSemiboldFont(getSelf());
		positive.setTypeface(dia2typ);
		positive.setText(R.string.btn_ok);
		positive.setOnClickListener(new KbRateConfirmClick(this, dialog,
				interestEditText));
		Button negative = (Button) window.findViewById(R.id.dialog_negative);
		Typeface dia3typ = AppUtils.loadSemiboldFont(getSelf());
		negative.setTypeface(dia3typ);
		negative.setText(R.string.btn_cancel);
		negative.setOnClickListener(new KbRateCancelClick(this, dialog));
		dialog.show();
	}

	OnClickListener mDatClick = new KbDatePickerClick(this);

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true lets the menu be displayed.
		getMenuInflater().inflate(R.menu.options_menu_detailed, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent intent;
		boolean consumed;
		switch (item.getItemId()) {
		case android.R.id.home:
			// Up just closes this screen and returns to whatever started it.
			finish();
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
			// The market: link is tried first; if no store app can open it,
			// ActivityNotFoundException falls back to the web store page for this package id.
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
			// Plain-text mail intent with a fixed recipient and a subject string from resources.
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
			// A match binds the intent to that exact activity; otherwise the system resolves it
			// among all senders and may show a chooser.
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
			// Any other item goes to the framework, which decides whether it is consumed.
			consumed = super.onOptionsItemSelected(item);
		}
		return consumed;
	}

	public LoanDetailsActivity_kb getSelf() {
		return this;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The date changes only for request 100 with RESULT_OK and non-null data; a missing "time"
		// extra makes getLongExtra return -1, which is then stored and formatted.
		switch (requestCode) {
		case 100:
			switch (resultCode) {
			case Activity.RESULT_OK:
				if (data != null) {
					long time = data.getLongExtra("time", -1);
					calcDetails.dateMillis = time;
					// Only the month and year are shown here; updateResults then reruns with the
					// new dateMillis.
					dateTextView.setText(AppUtils.formatDate(time, "MMM yyyy"));
					calcDetails.updateResults();
				}

				break;
			}
			break;
		}

		// This runs for any request code: if a child finishes with 98745, this activity returns
		// that same code and finishes, so the result keeps passing back through the chain.
		if (resultCode == 98745) {
			setResult(98745);
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be in place before the lookups that follow.
		setContentView(R.layout.loan_details);

		// The tax note view is filled from R.string.kbtext once, when the screen is created.
		taxText = (TextView) findViewById(R.id.textvergi);
		taxText.setText(R.string.kbtext);
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
		.build();

		// The ad is then paused and resumed at once inside onCreate; onDestroy destroys it.
		mAdView.loadAd(adRequest);
		if (mAdView != null) {
			mAdView.pause();
		}
		if (mAdView != null) {
			mAdView.resume();
		}
		// initViews needs the inflated layout, so it runs after setContentView.
		initViews();

		ActionBar mActionBar = getActionBar();
		mActionBar.setTitle(R.string.uygulama_title);
		mActionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		// Enabling home-as-up routes the icon tap to onOptionsItemSelected as android.R.id.home.
		mActionBar.setHomeButtonEnabled(true);
		mActionBar.setDisplayHomeAsUpEnabled(true);

	}


	@Override
	protected void onDestroy() {
		// The ad view lived only in a local in onCreate, so it is found again here and destroyed
		// before super.onDestroy().
		AdView mAdView = (AdView) findViewById(R.id.adView);
		if (mAdView != null) {
			mAdView.destroy();
		}
		super.onDestroy();
	}
}

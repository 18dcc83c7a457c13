/*
 * Shows the detailed result of a loan calculation. It reads a loan serialized as JSON and a
 * payment-mode flag from the launching intent, picks one of several repayment schedules for a
 * list, and fills a header view above that list with the loan's summary figures and dates.
 * onCreate must call loadIntentData before populateViews, because populateViews reads loanDetails,
 * paymentMode and isMonthly, which loadIntentData sets. The adapter and loan filled there are read
 * again by runmail and shareViaWhatsapp, which build a text summary (HTML for mail, plain text for
 * WhatsApp) and pass it to another app through ACTION_SEND intents. The options menu opens other
 * screens of the app, the store listing and a support mail.
 */
package com.welbenor.kredihesaplama;

import android.app.ActionBar;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

/**
 * Screen for one loan's payment plan; the share and menu handlers read fields that onCreate fills,
 * so they depend on that setup having run first.
 */
public class LoanPaymentActivity extends Activity {
	/**
	 * Value views of the summary block; they sit inside the inflated header view, not the activity
	 * layout, so populateViews looks them up on that header.
	 */
	TextView amountText;
	TextView durationText;
    TextView rateText;
    TextView totalPayText;
    TextView interestText;
    TextView monthlyPayText;
    TextView startDateText;
    TextView payOffDateText;
	
	/**
	 * Selects both the schedule rows and the summary figures: 1 to 4 come from marker extras in
	 * loadIntentData, and stays 0 when none of those keys is present, which takes the default
	 * amortization path in populateViews.
	 */
	int paymentMode;

    /**
     * Holds the schedule rows shown in the list; runmail later reads the same rows back through
     * getItems and getItemAt, so the mail table always matches what is on screen.
     */
    PaymentScheduleAdapter paymentAdapter;
  
	ListView paymentList;
	
	/**
	 * Deserialized loan request; its nested loan object supplies every schedule, amount, date and
	 * formatted total used on this screen.
	 */
	LoanData loanDetails;
	
	/**
	 * When false, populateViews shows the yearly schedule no matter what paymentMode is, while the
	 * summary figures still follow paymentMode.
	 */
	boolean isMonthly;
	
	/**
	 * Groups thousands and keeps at most two fraction digits using the default locale's symbols,
	 * so 1234567.891 becomes 1,234,567.89 under an English locale.
	 */
	DecimalFormat decimalFormat = new DecimalFormat("#,###.##");
	
	
	/**
	 * Reports whether a package is installed by asking PackageManager for its info; the lookup
	 * throws NameNotFoundException for an unknown package, which is turned into false.
	 */
	private boolean isPackageInstalled(String packagename) {
		  PackageManager pm=getPackageManager();
		  try {
		    pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
		    return true;
		  } catch (PackageManager.NameNotFoundException e) {
		    return false;
		  }
		}

	
	/**
	 * Copies the intent extras into paymentMode, isMonthly and loanDetails, returning true only
	 * when a non-null loan JSON string was found and parsed.
	 */
	private boolean loadIntentData() {
		if (getIntent().getExtras() != null) {
			// The four checks are not exclusive and run in this order, so when several marker keys
			// are present the last one wins; with both the second and fourth keys present
			// paymentMode ends as 4.
			if (getIntent().getExtras().containsKey("send_string_dif"))
				paymentMode = 1;
			if (getIntent().getExtras().containsKey("send_string_ko"))
				paymentMode = 2;
            if (getIntent().getExtras().containsKey("send_string_kb"))
                paymentMode = 3;
            if (getIntent().getExtras().containsKey("send_string_b"))
                paymentMode = 4;
			
			// Both keys must be present or loanDetails stays unset; paymentMode can still have
			// been set above.
			if(getIntent().getExtras().containsKey("loanDet") &&
					getIntent().getExtras().containsKey("isMonthly")) {
			
				String loanDetJsonString = getIntent().getStringExtra("loanDet");
				isMonthly = getIntent().getBooleanExtra("isMonthly", true); // true is default value
				
				if(loanDetJsonString != null) {
					// Gson maps the JSON onto LoanData by field name, so the sender must serialize
					// the same class shape.
					loanDetails = (LoanData) new com.google.gson.Gson().fromJson(loanDetJsonString, LoanData.class);
					return true;
				}
			}
		}
		
		
		return false;
	}

	
	/**
	 * Wires the list, chooses the schedule rows, then fills every label and value in the header;
	 * it dereferences loanDetails throughout, so it assumes loadIntentData succeeded.
	 */
	private void populateViews() {
		
		 TextView txt = (TextView) findViewById(R.id.tvTitleText);

		LinearLayout sendWpButton = (LinearLayout) findViewById(R.id.btnSendWhatsapp);
		
		// The click handler receives this activity so it can call back into it.
		sendWpButton.setOnClickListener(new PaymentBackClickListener(this));
		
		paymentAdapter = new PaymentScheduleAdapter(getActivity());
		paymentList = (ListView) findViewById(R.id.lvLoanPayments);
		
		// The header is inflated with no parent and added as a non-selectable header view, so it
		// scrolls with the rows and takes list position 0, shifting the rows down by one position.
		View topSectionView = (View) getLayoutInflater().inflate(R.layout.loan_details_top, null);
		// Added before setAdapter, the order that older platform versions require for header
		// views.
		paymentList.addHeaderView(topSectionView, null, false);
		paymentList.setAdapter(paymentAdapter);
		
		
		// Monthly plans map mode 2 to the term schedule, 3 to the 120 schedule, 4 to the 105
		// schedule, and 0, 1 or any other value to the amortization schedule; non-monthly plans
		// always use the yearly schedule.
		if (isMonthly) {
			if (paymentMode == 2){
				paymentAdapter.setItems(loanDetails.loan.buildTermSchedule());
			}
            else{
                if (paymentMode == 3){
                    paymentAdapter.setItems(loanDetails.loan.build120Schedule());
                }
                else{
                    if (paymentMode == 4){
                        paymentAdapter.setItems(loanDetails.loan.build105Schedule());
                    }
                    else{
                        paymentAdapter.setItems(loanDetails.loan.buildAmortizationSchedule());

                    }

                }

            }
		}
		else
			paymentAdapter.setItems(loanDetails.loan.buildYearlySchedule());
		
		
		/** Top element population */
		TextView tvLoanDetlQueAmtKey = (TextView) topSectionView.findViewById(R.id.tvLoanDetlQueAmtKey);
		// Each key label gets the regular font and each value the semibold font, so labels and
		// figures stand apart.
		tvLoanDetlQueAmtKey.setTypeface(AppUtils.loadRegularFont(getActivity()));

		amountText = (TextView) topSectionView.findViewById(R.id.tvLoanDetlQueAmtVal);
		amountText.setTypeface(AppUtils.loadSemiboldFont(getActivity()));
		
		// The amount uses its own pattern with the same three-digit grouping and two optional
		// decimals, so 250000 shows as 250,000 in an English locale.
		amountText.setText(""+new DecimalFormat("###,###.##").format(loanDetails.loan.getLoanAmount()) );
		

        TextView tvLoanDetlQueDurationKey = (TextView) topSectionView.findViewById(R.id.tvLoanDetlQueDurationKey);
        tvLoanDetlQueDurationKey.setTypeface(AppUtils.loadRegularFont(getActivity()));

        durationText = (TextView) topSectionView.findViewById(R.id.tvLoanDetlQueDurationVal);
        durationText.setTypeface(AppUtils.loadSemiboldFont(getActivity()));
		// The duration text comes from LoanData with the activity as context, so its wording
		// follows the app's resources.
		durationText.setText(""+loanDetails.getDurationLabel(getActivity()));
		
		TextView tvLoanDetlQueRateKey = (TextView) topSectionView.findViewById(R.id.tvLoanDetlQueRateKey);
        tvLoanDetlQueRateKey.setTypeface(AppUtils.loadRegularFont(getActivity()));

        rateText = (TextView) topSectionView.findViewById(R.id.tvLoanDetlQueRateVal);
        rateText.setTypeface(AppUtils.loadSemiboldFont(getActivity()));
		// The rate is shown exactly as stored, with a space and a percent sign appended and no
		// rounding.
		rateText.setText(loanDetails.rate + " %");
		
		TextView tvLoanDetlTotalPayKey = (TextView) topSectionView.findViewById(R.id.tvLoanDetlTotalPayKey);
        tvLoanDetlTotalPayKey.setTypeface(AppUtils.loadRegularFont(getActivity()));

        totalPayText = (TextView) topSectionView.findViewById(R.id.tvLoanDetlTotalPayVal);
        totalPayText.setTypeface(AppUtils.loadSemiboldFont(getActivity()));
		
		TextView tvLoanDetlInterestPaidKey = (TextView) topSectionView.findViewById(R.id.tvLoanDetlInterestPaidKey);
        tvLoanDetlInterestPaidKey.setTypeface(AppUtils.loadRegularFont(getActivity()));

        interestText = (TextView) topSectionView.findViewById(R.id.tvLoanDetlInterestPaidVal);
        interestText.setTypeface(AppUtils.loadSemiboldFont(getActivity()));
		
		TextView tvLoanDetlMonthPayKey = (TextView) topSectionView.findViewById(R.id.tvLoanDetlMonthPayKey);
        tvLoanDetlMonthPayKey.setTypeface(AppUtils.loadRegularFont(getActivity()));

        monthlyPayText = (TextView) topSectionView.findViewById(R.id.tvLoanDetlMonthPayVal);
        monthlyPayText.setTypeface(AppUtils.loadSemiboldFont(getActivity()));
		
		// The three summary values follow paymentMode: 1 shows total with loan, interest paid and
		// a summary range; 2 shows total repayment, total interest and average interest; 3 and 4
		// show their own totals, excess payments and payments.
		if(paymentMode == 1) {
			totalPayText.setText(""+ loanDetails.loan.formatTotalWithLoan());
	        interestText.setText(""+ loanDetails.loan.formatTotalInterestPaid());
            monthlyPayText.setText(""+loanDetails.loan.formatSummaryRange());
		}
        else if(paymentMode == 2) {
            totalPayText.setText(""+ loanDetails.loan.formatTotalRepayment());
            interestText.setText(""+ loanDetails.loan.formatTotalInterest());
            monthlyPayText.setText(""+loanDetails.loan.formatAverageInterest());
        }
        else {


            if(paymentMode == 3) {
                totalPayText.setText(""+ loanDetails.loan.formatTotal120());
                interestText.setText(""+ loanDetails.loan.formatExcessPayment120());
                monthlyPayText.setText(""+loanDetails.loan.formatPayment120());
            }

            else {

                if(paymentMode == 4) {
                    totalPayText.setText(""+ loanDetails.loan.formatTotal105());
                    interestText.setText(""+ loanDetails.loan.formatExcessPayment105());
                    monthlyPayText.setText(""+loanDetails.loan.formatPayment105());
                }

                else
                {

                    // Mode 0 or any value outside 1 to 4 lands here with total paid, excess cost
                    // and monthly payment, the same three figures the mail and WhatsApp texts
                    // always use.
                    totalPayText.setText(""+ loanDetails.loan.formatTotalPaid());
                    interestText.setText(""+ loanDetails.loan.formatExcessCost());
                    monthlyPayText.setText(""+loanDetails.loan.formatMonthlyPayment());

                }

            }



        }

		
		TextView tvLoanDetlStartDateKey = (TextView) topSectionView.findViewById(R.id.tvLoanDetlStartDateKey);
        tvLoanDetlStartDateKey.setTypeface(AppUtils.loadRegularFont(getActivity()));

        startDateText = (TextView) topSectionView.findViewById(R.id.tvLoanDetlStartDateVal);
        startDateText.setTypeface(AppUtils.loadSemiboldFont(getActivity()));
        // Start date comes from the stored milliseconds and the payoff date from the loan's
        // computed end date, both formatted with the same day, short month and year pattern.
        startDateText.setText(""+AppUtils.formatDate(loanDetails.dateMillis, "dd MMM yyyy") );
		
		TextView tvLoanDetlPayOffDateKey = (TextView) topSectionView.findViewById(R.id.tvLoanDetlPayOffDateKey);
        tvLoanDetlPayOffDateKey.setTypeface(AppUtils.loadRegularFont(getActivity()));

        payOffDateText = (TextView) topSectionView.findViewById(R.id.tvLoanDetlPayOffDateVal);
        payOffDateText.setTypeface(AppUtils.loadSemiboldFont(getActivity()));
		payOffDateText.setText(""+ AppUtils.formatDate(loanDetails.loan.getEndDate().getTime(), "dd MMM yyyy"));
		
		TextView tvLoanDetlTblName = (TextView) topSectionView.findViewById(R.id.tvLoanDetlTblName);
        tvLoanDetlTblName.setTypeface(AppUtils.loadSemiboldFont(getActivity()));
        // The table title is always the monthly table text, even when isMonthly is false and
        // yearly rows are shown.
        tvLoanDetlTblName.setText(R.string.table_monthly);
		
		// table header
		TextView tvLoanDetlTblHeaderHash = (TextView) topSectionView.findViewById(R.id.tvLoanDetlTblHeaderHash);
		tvLoanDetlTblHeaderHash.setTypeface(AppUtils.loadSemiboldFont(getActivity()));
		
		TextView tvLoanDetlTblHeaderBal = (TextView) topSectionView.findViewById(R.id.tvLoanDetlTblHeaderBal);
		tvLoanDetlTblHeaderBal.setTypeface(AppUtils.loadSemiboldFont(getActivity()));
		// The balance, month, principal and rate headers each get the same
		// AppUtils.getWidthPercent(…, 25) width; the hash column keeps its layout width.
		tvLoanDetlTblHeaderBal.setWidth(AppUtils.getWidthPercent(getActivity(), 25));
		
		TextView tvLoanDetlTblHeaderMonth = (TextView) topSectionView.findViewById(R.id.tvLoanDetlTblHeaderMonth);
        // For a Korean default locale the month column header is replaced by the monthly payment
        // string; other languages keep the layout's text.
        if(Locale.getDefault().getLanguage().equals("ko")){
            tvLoanDetlTblHeaderMonth.setText(R.string.monthly_payment);
        }

		tvLoanDetlTblHeaderMonth.setTypeface(AppUtils.loadSemiboldFont(getActivity()));
		tvLoanDetlTblHeaderMonth.setWidth(AppUtils.getWidthPercent(getActivity(), 25));
		
		TextView tvLoanDetlTblHeaderPrincipal = (TextView) topSectionView.findViewById(R.id.tvLoanDetlTblHeaderPrincipal);
		tvLoanDetlTblHeaderPrincipal.setTypeface(AppUtils.loadSemiboldFont(getActivity()));
		tvLoanDetlTblHeaderPrincipal.setWidth(AppUtils.getWidthPercent(getActivity(), 25));
		
		TextView tvLoanDetlTblHeaderRate = (TextView) topSectionView.findViewById(R.id.tvLoanDetlTblHeaderRate);
		tvLoanDetlTblHeaderRate.setTypeface(AppUtils.loadSemiboldFont(getActivity()));
		tvLoanDetlTblHeaderRate.setWidth(AppUtils.getWidthPercent(getActivity(), 25));
	}
	
	/**
	 * Builds a plain-text summary separated by blank lines and sends it directly to the WhatsApp
	 * package.
	 */
	final void shareViaWhatsapp()
	{
		
		// Uses the platform line separator rather than HTML breaks, because this text is sent as
		// text/plain.
		String lineSeparator = System.getProperty("line.separator");
		
		StringBuilder bodyBuilder = new StringBuilder();
		// The amount is appended without the grouping pattern used on screen and in the mail body.
		bodyBuilder.append(getString(R.string.loan_amt)+ loanDetails.loan.getLoanAmount());
		bodyBuilder.append(lineSeparator).append(lineSeparator);
		bodyBuilder.append(getString(R.string.duration_loan_month)+ loanDetails.getDurationLabel(getActivity()));
		bodyBuilder.append(lineSeparator).append(lineSeparator);
		bodyBuilder.append(getString(R.string.interest_rate_tt)+ loanDetails.rate + "%");
		bodyBuilder.append(lineSeparator).append(lineSeparator);
		bodyBuilder.append("  *  *  * ");
		bodyBuilder.append(lineSeparator).append(lineSeparator);
        // These figures are always the default-mode ones (monthly payment, total paid, excess
        // cost), whatever paymentMode selected for the screen.
        bodyBuilder.append(getString(R.string.monthly_payment)+ " " + loanDetails.loan.formatMonthlyPayment());
		bodyBuilder.append(lineSeparator).append(lineSeparator);
        bodyBuilder.append(getString(R.string.total_payment)+ " " + loanDetails.loan.formatTotalPaid());
		bodyBuilder.append(lineSeparator).append(lineSeparator);
        bodyBuilder.append(getString(R.string.total_interest_paid)+ " " + loanDetails.loan.formatExcessCost());
		bodyBuilder.append(lineSeparator).append(lineSeparator);
		bodyBuilder.append(" *  *  * ");
		bodyBuilder.append(lineSeparator).append(lineSeparator);
		bodyBuilder.append("http://play.google.com/store/apps/details?id=com.welbenor.kredihesaplama");
		bodyBuilder.append(lineSeparator).append(lineSeparator);
		
		final Intent whatsAppIntentTarget = new Intent();
      	whatsAppIntentTarget.setAction(Intent.ACTION_SEND);
      	whatsAppIntentTarget.putExtra(Intent.EXTRA_TEXT,bodyBuilder.toString());
      	whatsAppIntentTarget.setType("text/plain");
      	// Setting the package makes the intent explicit to that app instead of offering a chooser.
      	whatsAppIntentTarget.setPackage("com.whatsapp");
      	// No ActivityNotFoundException handling here; onCreate hides the WhatsApp button when the
      	// package is not installed.
      	startActivity(whatsAppIntentTarget);
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The menu items handled in onOptionsItemSelected come from this menu resource, plus the
		// action bar's home item.
		getMenuInflater().inflate(R.menu.options_menu_detailed, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Stays true for every item handled here; only unknown ids defer to the superclass and use
		// its result.
		boolean rv = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			Intent intent = new Intent(this, TuketiciKredileri_Konut.class);
			// CLEAR_TOP reuses an existing instance of the target screen in the task and removes
			// the screens above it, so going up does not stack a new copy.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;
		case R.id.last_calcs:
	  		 startActivity(new Intent(this, db_RecordsActivity.class));
	  		 overridePendingTransition(R.anim.back_out, R.anim.back_in);
	  	break;
		case R.id.rate:
			// Tries the store app's market scheme first and falls back to the web listing when no
			// activity handles that scheme.
			try {
				startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri
						.parse("market://details?id=com.welbenor.kredihesaplama")));
			} catch (android.content.ActivityNotFoundException anfe) {
				startActivity(new Intent(
						Intent.ACTION_VIEW)
						.setData(Uri
								.parse("http://play.google.com/store/apps/details?id=com.welbenor.kredihesaplama")));
			}
			break;
		case R.id.request:
			// Builds a support mail with a fixed recipient and subject, then prefers a Gmail
			// activity when one can handle it.
			final Intent emailIntent = new Intent(
					android.content.Intent.ACTION_SEND);
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
					new String[] { "support@mail.example" });
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
					getResources().getText(R.string.request_title));
			emailIntent.setType("text/plain");
			/***** FINDING A CLIENT THAT HANDLE THE EMAIL INTENT */
			ResolveInfo info = null;
			boolean found = false;
			final PackageManager pm = getPackageManager();
			final List<ResolveInfo> matches = pm.queryIntentActivities(
					emailIntent, 0);
			// The loop does not stop at the first hit, so the last matching activity in the
			// returned list is the one kept.
			for (final ResolveInfo ri : matches) {
				if (ri.activityInfo.packageName.endsWith(".gm")
						|| ri.activityInfo.name.toLowerCase().contains("gmail")) {
					// A match is any activity whose package name ends in .gm or whose class name
					// contains gmail, ignoring case.
					info = ri;
					found = true;
				}
			}

			/*****
			 * OPENING GMAIL (OR ASKING THE USER TO CHOOSE A CLIENT TO HANDLE
			 * EMAIL TASK
			 */
			if (found) {
				// With a match the intent is pinned to that activity; without one it stays
				// implicit and the system resolves or offers a choice.
				emailIntent.setClassName(info.activityInfo.packageName,
						info.activityInfo.name);
			}
			startActivity(emailIntent);
			break;
		case R.id.otherapp:
			 Intent intentapp = new Intent(this, otherapp.class);      
			 startActivity(intentapp);
			 overridePendingTransition(R.anim.back_out, R.anim.back_in);
			 break;

		default:
			// Ids not listed above go to the superclass, whose answer is returned unchanged.
			rv = super.onOptionsItemSelected(item);
		}
		return rv;
	}

	/**
	 * Returns this activity so code in this class can pass it wherever a Context or Activity is
	 * expected.
	 */
	public LoanPaymentActivity getActivity() {
		return this;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below, which all search it.
		setContentView(R.layout.loan_payment_details);
		// With WhatsApp installed the second mail layer is hidden; without it the WhatsApp button,
		// its separator and the first mail layer are hidden, so only one group of share controls
		// stays visible.
		if(isPackageInstalled("com.whatsapp")) {
			View whatsappLayer = findViewById(R.id.sendmailbtnlayer2);
			whatsappLayer.setVisibility(View.GONE);
			} else {
			View wpButton = findViewById(R.id.btnSendWhatsapp);
			View separator = findViewById(R.id.ayirici);
			View mailLayer = findViewById(R.id.sendmailbtnlayer);
			wpButton.setVisibility(View.GONE);
			separator.setVisibility(View.GONE);
			mailLayer.setVisibility(View.GONE);
		}

		// Runs before populateViews because that method reads the fields this one sets.
		loadIntentData();
		populateViews();

		// Builds a default ad request and loads it into the layout's ad view, then pauses and
		// resumes it in sequence.
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		AdView mAdView = (AdView) findViewById(R.id.adView);
		mAdView.loadAd(adRequest);
		if (mAdView != null) mAdView.pause();
			if (mAdView != null) mAdView.resume();
		// Home-as-up shows the back arrow, whose clicks arrive in onOptionsItemSelected as
		// android.R.id.home.
		ActionBar actionBar = getActionBar();
		actionBar.setTitle(R.string.uygulama_title);
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
	}	
	
	/**
	 * Builds an HTML body and converts it with Html.fromHtml, so spacing relies on &nbsp entities
	 * and line breaks on <br>, not on literal whitespace.
	 */
	public void runmail(View view) {
	      
	      // The body collects summary lines, a coloured table header, one line per schedule row
	      // and a closing link, all joined with <br> tags.
	      StringBuilder bodyBuilder = new StringBuilder();

            // Unlike the WhatsApp text, the amount here uses the grouped pattern, so 250000 shows
            // as 250,000 in an English locale.
            bodyBuilder.append(getString(R.string.loan_amt)+ " " + new DecimalFormat("###,###.##").format(loanDetails.loan.getLoanAmount()));
            bodyBuilder.append("<br>").append("<br>");
            bodyBuilder.append(getString(R.string.duration_loan_month)+ " " + loanDetails.getDurationLabel(getActivity()));
            bodyBuilder.append("<br>").append("<br>");
            bodyBuilder.append(getString(R.string.interest_rate_tt)+ " "+ loanDetails.rate + "%");
            bodyBuilder.append("<br>").append("<br>");
            bodyBuilder.append("---------------------------------------------------------------");
            bodyBuilder.append("<br>").append("<br>");
            // These three figures are always the default-mode ones, as in shareViaWhatsapp,
            // whatever paymentMode chose for the screen.
            bodyBuilder.append(getString(R.string.monthly_payment)+ " " + loanDetails.loan.formatMonthlyPayment());
            bodyBuilder.append("<br>").append("<br>");
            bodyBuilder.append(getString(R.string.total_payment)+ " " + loanDetails.loan.formatTotalPaid());
            bodyBuilder.append("<br>").append("<br>");
            bodyBuilder.append(getString(R.string.total_interest_paid)+ " " + loanDetails.loan.formatExcessCost());
            bodyBuilder.append("<br>").append("<br>");
            bodyBuilder.append("---------------------------------------------------------------");
            bodyBuilder.append("<br>").append("<br>");

       // column spacing of the table header depends on language and on the loan amount's size
       String headerStart;
       String nbsp1;
       String nbsp2;
       String nbsp3;
       // Each language branch checks amount tiers from the top, 1000000 then 100000 then 10000,
       // and the first tier met wins; for tr and an amount of 250000 this picks headerStart with
       // two hash marks, nine entities in nbsp1, nine in nbsp2 and two in nbsp3.
       if (Locale.getDefault().getLanguage().equals("tr")){
           headerStart = "<b>##&nbsp&nbsp";
           // Amounts below 10000, including zero or negative ones, reach the last tier of each
           // branch.
           if (loanDetails.loan.getLoanAmount()>=1000000){
               nbsp1 = "&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp";
               nbsp2 = "&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp";
               nbsp3 = "&nbsp&nbsp&nbsp&nbsp&nbsp";
           }
           else if (loanDetails.loan.getLoanAmount()>=100000){
               nbsp1 = "&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp";
               nbsp2 = "&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp";
               nbsp3 = "&nbsp&nbsp";
           }
           else if (loanDetails.loan.getLoanAmount()>=10000){
               nbsp1 = "&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp";
               nbsp2 = "&nbsp&nbsp&nbsp&nbsp&nbsp";
               nbsp3 = "&nbsp&nbsp";
           }
           else{
               nbsp1 = "&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp";
               nbsp2 = "&nbsp&nbsp";
               nbsp3 = "&nbsp&nbsp";
           }
       }
       else if (Locale.getDefault().getLanguage().equals("de")) {
           headerStart = "<b>#&nbsp&nbsp";
           if (loanDetails.loan.getLoanAmount()>=1000000){
               nbsp1 = "&nbsp&nbsp&nbsp&nbsp";
               nbsp2 = "&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp";
               nbsp3 = "&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp";
           }
           else if (loanDetails.loan.getLoanAmount()>=100000){
               nbsp1 = "&nbsp&nbsp&nbsp&nbsp";
               nbsp2 = "&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp";
               nbsp3 = "&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp";
           }
           else if (loanDetails.loan.getLoanAmount()>=10000){
               nbsp1 = "&nbsp&nbsp&nbsp&nbsp";
               nbsp2 = "&nbsp&nbsp&nbsp&nbsp";
               nbsp3 = "&nbsp&nbsp&nbsp&nbsp";
           }
           else{
               nbsp1 = "&nbsp&nbsp&nbsp";
               nbsp2 = "&nbsp&nbsp&nbsp";
               nbsp3 = "&nbsp&nbsp";
           }
       }
       else if (Locale.getDefault().getLanguage().equals("es")) {
           headerStart = "<b>##&nbsp&nbsp";
           if (loanDetails.loan.getLoanAmount()>=1000000){
               nbsp1 = "&nbsp&nbsp&nbsp&nbsp&nbsp";
               nbsp2 = "&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp";
               nbsp3 = "&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp";
           }
           else if (loanDetails.loan.getLoanAmount()>=100000){
               nbsp1 = "&nbsp&nbsp&nbsp&nbsp&nbsp";
               nbsp2 = "&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp";
               nbsp3 = "&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp";
           }
           else if (loanDetails.loan.getLoanAmount()>=10000){
               nbsp1 = "&nbsp&nbsp&nbsp&nbsp&nbsp";
               nbsp2 = "&nbsp&nbsp&nbsp";
               nbsp3 = "&nbsp&nbsp&nbsp&nbsp&nbsp";
           }
           else{
               nbsp1 = "&nbsp&nbsp&nbsp&nbsp";
               nbsp2 = "&nbsp&nbsp";
               nbsp3 = "&nbsp&nbsp";
           }
       }
       else if (Locale.getDefault().getLanguage().equals("nl")) {
           headerStart = "<b>#&nbsp&nbsp";
           if (loanDetails.loan.getLoanAmount()>=1000000){
               nbsp1 = "&nbsp&nbsp&nbsp&nbsp&nbsp";
               nbsp2 = "&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp";
               nbsp3 = "&nbsp&nbsp&nbsp&nbsp&nbsp";
           }
           else if (loanDetails.loan.getLoanAmount()>=100000){
               nbsp1 = "&nbsp&nbsp&nbsp&nbsp&nbsp";
               nbsp2 = "&nbsp&nbsp&nbsp&nbsp";
               nbsp3 = "&nbsp&nbsp&nbsp";
           }
           else if (loanDetails.loan.getLoanAmount()>=10000){
               nbsp1 = "&nbsp&nbsp";
               nbsp2 = "&nbsp&nbsp";
               nbsp3 = "&nbsp&nbsp";
           }
           else{
               nbsp1 = "&nbsp";
               nbsp2 = "&nbsp";
               nbsp3 = "&nbsp";
           }
       }
       else if (Locale.getDefault().getLanguage().equals("fr")) {
           headerStart = "<b>##&nbsp&nbsp";
           if (loanDetails.loan.getLoanAmount()>=1000000){
               nbsp1 = "&nbsp&nbsp&nbsp&nbsp";
               nbsp2 = "&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp";
               nbsp3 = "&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp";
           }
           else if (loanDetails.loan.getLoanAmount()>=100000){
               nbsp1 = "&nbsp&nbsp&nbsp&nbsp";
               nbsp2 = "&nbsp&nbsp&nbsp&nbsp";
               nbsp3 = "&nbsp&nbsp&nbsp&nbsp";
           }
           else if (loanDetails.loan.getLoanAmount()>=10000){
               nbsp1 = "&nbsp&nbsp&nbsp";
               nbsp2 = "&nbsp&nbsp";
               nbsp3 = "&nbsp&nbsp";
           }
           else{
               nbsp1 = "&nbsp&nbsp";
               nbsp2 = "&nbsp";
               nbsp3 = "&nbsp";
           }
       }
       else if (Locale.getDefault().getLanguage().equals("pl")) {
           headerStart = "<b>#&nbsp&nbsp&nbsp";
           if (loanDetails.loan.getLoanAmount()>=1000000){
               nbsp1 = "&nbsp&nbsp&nbsp";
               nbsp2 = "&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp";
               nbsp3 = "&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp";
           }
           else if (loanDetails.loan.getLoanAmount()>=100000){
               nbsp1 = "&nbsp&nbsp&nbsp";
               nbsp2 = "&nbsp&nbsp&nbsp&nbsp&nbsp";
               nbsp3 = "&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp";
           }
           else if (loanDetails.loan.getLoanAmount()>=10000){
               nbsp1 = "&nbsp&nbsp&nbsp";
               nbsp2 = "&nbsp&nbsp";
               nbsp3 = "&nbsp&nbsp&nbsp&nbsp&nbsp";
           }
           else{
               nbsp1 = "&nbsp&nbsp";
               nbsp2 = "&nbsp&nbsp";
               nbsp3 = "&nbsp&nbsp";
           }
       }
       else if (Locale.getDefault().getLanguage().equals("pt")) {
           headerStart = "<b>##&nbsp&nbsp";
           if (loanDetails.loan.getLoanAmount()>=1000000){
               nbsp1 = "&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp";
               nbsp2 = "&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp";
               nbsp3 = "&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp";
           }
           else if (loanDetails.loan.getLoanAmount()>=100000){
               nbsp1 = "&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp";
               nbsp2 = "&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp";
               nbsp3 = "&nbsp&nbsp&nbsp&nbsp&nbsp";
           }
           else if (loanDetails.loan.getLoanAmount()>=10000){
               nbsp1 = "&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp";
               nbsp2 = "&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp";
               nbsp3 = "&nbsp&nbsp&nbsp";
           }
           else{
               nbsp1 = "&nbsp&nbsp&nbsp&nbsp&nbsp";
               nbsp2 = "&nbsp&nbsp&nbsp";
               nbsp3 = "&nbsp&nbsp";
           }
       }
       else {
           // Any language not listed above, English included, uses this single-hash header and
           // these spacings.
           headerStart = "<b>#&nbsp&nbsp";
           if (loanDetails.loan.getLoanAmount()>=1000000){
               nbsp1 = "&nbsp&nbsp&nbsp&nbsp";
               nbsp2 = "&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp";
               nbsp3 = "&nbsp&nbsp&nbsp&nbsp&nbsp";
           }
           else if (loanDetails.loan.getLoanAmount()>=100000){
               nbsp1 = "&nbsp&nbsp&nbsp&nbsp";
               nbsp2 = "&nbsp&nbsp&nbsp&nbsp";
               nbsp3 = "&nbsp&nbsp&nbsp&nbsp";
           }
           else if (loanDetails.loan.getLoanAmount()>=10000){
               nbsp1 = "&nbsp&nbsp&nbsp";
               nbsp2 = "&nbsp&nbsp";
               nbsp3 = "&nbsp&nbsp";
           }
           else{
               nbsp1 = "&nbsp";
               nbsp2 = "&nbsp";
               nbsp3 = "&nbsp";
           }
       }
       // The four header labels alternate two font colours and are separated by the gaps chosen
       // above; the bold tag opened in headerStart closes after the last label.
       bodyBuilder.append(headerStart)
               .append("<font color='#202090'>" + getString(R.string.mailmonth) + "</font>")
               .append(nbsp1)
               .append("<font color='#329bc2'>" + getString(R.string.mailinterest) + "</font>")
               .append(nbsp2)
               .append("<font color='#202090'>" + getString(R.string.mailprincipal) + "</font>")
               .append(nbsp3)
               .append("<font color='#329bc2'>" + getString(R.string.mailbalance) + "</font></b>");

      	// One table line per adapter item, so the mail holds the same rows the list shows, yearly
      	// ones included when isMonthly is false.
      	for (int i = 0; i < paymentAdapter.getItems().size(); i++) {
      		LoanRow row = paymentAdapter.getItemAt(i);

      		bodyBuilder.append("<br>").append("<br>");
            // Row numbers are one-based and padded to two digits, giving 01 for the first row and
            // 10 for the tenth, while 120 keeps all three digits; fields are split by a fixed
            // three-space gap, unlike the header's tuned gaps.
            bodyBuilder.append(String.format("%02d", i+1) + "&nbsp&nbsp")
                        .append("<font color='#202090'>" + row.shortDate + "</font>")
                        .append("&nbsp&nbsp&nbsp")
				        .append("<font color='#329bc2'>" + row.interest + "</font>")
                        .append("&nbsp&nbsp&nbsp")
                    .append("<font color='#202090'>" + row.principal + "</font>")
                             .append("&nbsp&nbsp&nbsp")
                    .append("<font color='#329bc2'>" + row.balance + "</font>"
				     );
      	}
        // The footer adds a small-print note between two rule lines, then a bold link to the store
        // listing.
        bodyBuilder.append("<br>").append("<br>");
        bodyBuilder.append("---------------------------------------------------------------");
        bodyBuilder.append("<br><small>"+getString(R.string.mailbsmv) + "</small><br>");
        bodyBuilder.append("---------------------------------------------------------------");
        bodyBuilder.append("<br>").append("<br>");
        bodyBuilder.append(getString(R.string.maillinkad)+"<br>" +
              "<a href=http://play.google.com/store/apps/details?id=com.welbenor.kredihesaplama>" + "<b><strong>" + getString(R.string.tiklayin) + "</strong></b></a>");

	      	// The rfc822 type limits the chooser to mail-capable apps, and the HTML is converted
	      	// to styled text before being put in EXTRA_TEXT.
	      	Intent i = new Intent(Intent.ACTION_SEND);
	      	i.setType("message/rfc822");
            // The whole body is wrapped in small tags so the table renders at a reduced size in
            // clients that keep the styling.
            i.putExtra(android.content.Intent.EXTRA_TEXT,Html.fromHtml("<small>" + bodyBuilder.toString() + "</small>"));
	      	i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
	      	try {
	      	    // A chooser is shown even when only one mail app matches; when none does the
	      	    // exception is caught and a short toast is shown.
	      	    startActivity(Intent.
	      	    		createChooser(i, "Share"));
	      	} catch (android.content.ActivityNotFoundException ex) {
	      	    Toast.makeText(getApplicationContext(), "gönderilecek mail programı bulunamadı", Toast.LENGTH_SHORT).show();
	      	}
	      }


	@Override
	protected void onDestroy() {
		// The ad view is destroyed before super.onDestroy so its resources are released while the
		// activity is still valid.
		AdView mAdView = (AdView) findViewById(R.id.adView);
		if (mAdView != null) {
			mAdView.destroy();
		}
		super.onDestroy();
	}
}

/*
 * Deposit calculator screen: it reads an amount, a rate and a term, works out compound-interest
 * maturity in one of two ways, shows the result and saves a summary row in a history store. The
 * calculate button and the compounding spinner get listener objects that hold this activity and
 * drive calculateDeposit or calculateCompoundAnnual, which need rate, periodValue and compoundType
 * set first. Each calculation fills the shared String line fields and maturity, which runshare and
 * runwhatsapp later join into a message. Sharing is refused while maturity is still zero, that is,
 * before any calculation in this instance.
 */
package com.welbenor.kredihesaplama;

import android.app.ActionBar;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class Deposit extends Activity {

	/**
	 * Result lines built by the last calculation and read back, in a fixed order, by both share
	 * methods.
	 */
	String extraLine, amountLine, netLine,
			maturityLine, timeLine, grossMaturityLine,
			netAfterTaxLine, rateLine,interestLine, compoundLine, generalLine, exemptLine, compoundLabel;
	String emptyLabelA = null, emptyLabelB = null, emptyLabelC = null,
			emptyLabelD = null, emptyLabelE = "";
	/**
	 * Term in months, always derived from periodValue and the month/year radio choice before any
	 * formula uses it.
	 */
	double rate, maturity, periodValue, periodMonths;
	private TableLayout resultTable;
	private LinearLayout intDepLayout, compoundLayout, hrResultLayout;
	EditText amountInput, rateInput, periodInput;
	String periodUnit;
	int resultMode, compoundType;
	int defaultMode = 1;
	/**
	 * Returns true when the package manager knows the package; getPackageInfo throws
	 * NameNotFoundException for an absent package, which maps to false.
	 */
	private boolean isAppInstalled(String packageName) {
	    PackageManager pm = getPackageManager();
	    boolean installed = false;
	    try {
	       pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
	       installed = true;
	    } catch (PackageManager.NameNotFoundException e) {
	       installed = false;
	    }
	    return installed;
	}
	SharedPreferences prefs;
	String prefsName = "spinner_value";
	int lastPosition = 0;
	/**
	 * Created while the activity is constructed, with this activity as its context; each
	 * calculation adds one record through it.
	 */
	ContactsDbHelper history = new ContactsDbHelper(this);
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.options_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) { 
		// Each handled item returns true to consume the event; anything else goes to the
		// superclass.
		switch (item.getItemId()) {

		case R.id.request:
			// Builds a plain-text send intent with a fixed recipient and a subject from resources.
			Intent i = new Intent(Intent.ACTION_SEND);
			i.putExtra(Intent.EXTRA_EMAIL, new String[] { "feedback@developer.example" });
			i.putExtra(Intent.EXTRA_SUBJECT,getResources().getText(R.string.gorusmenu));
			i.setType("text/plain");
			PackageManager pm = getPackageManager();
			List<ResolveInfo> matches = pm.queryIntentActivities(i, 0);
			ResolveInfo best = null;
			// prefer the Gmail app when it is installed
			for (ResolveInfo info : matches)
				if (info.activityInfo.packageName.endsWith(".gm")|| info.activityInfo.name.toLowerCase().contains("gmail"))
					best = info;
			// When several activities match, the loop keeps the last one; with no match the intent
			// stays unrestricted and the system resolves it.
			if (best != null)
				i.setClassName(best.activityInfo.packageName,best.activityInfo.name);
			startActivity(i);
			return true;

		case R.id.rate:
		   // Tries the store app's market scheme first; if no activity handles it, the same
		   // listing opens through a web URL.
		   try {
		       startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=com.example.depositcalculator")));
		   } catch (android.content.ActivityNotFoundException anfe) {
		       startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("http://play.google.com/store/apps/details?id=com.example.depositcalculator")));
		   }		
			return true;
		case R.id.last_calcs:

			Intent i_record = new Intent(Deposit.this, db_RecordsActivity.class);
			startActivity(i_record);
			// Both in-app screens open with the same custom transition.
			overridePendingTransition(R.anim.back_out, R.anim.back_in);
			return (true);
	
		case R.id.otherapp:
			Intent i_otherapp = new Intent(Deposit.this, otherapp.class);
			startActivity(i_otherapp);
							
			overridePendingTransition(R.anim.back_out, R.anim.back_in);
			return (true);


			
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * wholeFormat drops the fraction, using the half-even rounding DecimalFormat applies by
	 * default; twoDecimalFormat keeps up to two decimals without trailing zeros; groupedFormat
	 * adds thousands grouping.
	 */
	NumberFormat currencyFormat = NumberFormat.getCurrencyInstance();
	DecimalFormat wholeFormat = new DecimalFormat("###");// round to nearest
															// whole number
	DecimalFormat twoDecimalFormat = new DecimalFormat("##.##");// //round to
																// 2 decimal places
	DecimalFormat groupedFormat = new DecimalFormat("###,###.##");

	/**
	 * Monthly or isolated-term calculation, chosen by compoundType; a non-numeric amount makes
	 * parseDouble throw NumberFormatException.
	 */
	public void calculateDeposit() {
		double principle = Double.parseDouble(amountInput.getText().toString());
		RadioButton termUnitMonth = (RadioButton) findViewById(R.id.timeMonth);

		// If neither radio is checked, periodMonths and periodUnit keep their values from the
		// previous call.
		if (termUnitMonth.isChecked()) {
			periodMonths = periodValue;
			periodUnit = " " + getString(R.string.month_text);

		} else if (((RadioButton) findViewById(R.id.timeYear)).isChecked()) {
			periodMonths = periodValue * 12;
			periodUnit = " " + getString(R.string.year_text);
		}

		resultMode = 0;

		// Monthly compounding with rate in percent per year, e.g. 10000 at 12 for 12 months gives
		// 10000 × 1.01^12 ≈ 11268.25.
		if (compoundType == 0) {
			maturity = principle
					* (Math.pow((1 + rate / 12 / 100), periodMonths));
			compoundLabel = getString(R.string.boksirik);

		}
		;

		if (compoundType == 1) {
			double periodUnit = 12 / periodMonths;
			maturity = principle
					* (Math.pow((1 + rate / periodUnit / 100),
							(periodMonths / periodMonths)));
			compoundLabel = getString(R.string.izole);

		}
		;

		// Net interest keeps 84.6% of the gross, e.g. 1268.25 gross becomes about 1072.94.
		double netInterest;
		double totalInterests = maturity - principle;
		netInterest = totalInterests * 0.846;
		compoundLine = getString(R.string.compound) + " : " + compoundLabel;
		amountLine = getString(R.string.depositamount)
				+ " : "
				+ wholeFormat.format(principle).toString();
		rateLine = getString(R.string.int_rate) + " : "
				+ (twoDecimalFormat.format(rate)).toString() + "%";
		timeLine = getString(R.string.time_text) + " : "
				+ (twoDecimalFormat.format(periodValue)).toString() + periodUnit;

		// The two groups of lines pair net and gross figures, so the share text shows both the
		// taxed and the exempt case.
		interestLine = "Faiz (vergi öncesi, W) : " + wholeFormat.format(totalInterests).toString();
		generalLine = "Genel (% 15.4)";
		netLine = "Ve (vergi ödedikten sonra, W) :"
				+ wholeFormat.format(netInterest).toString();
		maturityLine = "Vade ödemeleri :"
				+ (wholeFormat.format(netInterest + principle).toString());
		exemptLine = "muaf";
		netAfterTaxLine = "Ve (vergi ödedikten sonra, W) :" + 
				wholeFormat.format(totalInterests).toString();
		grossMaturityLine = "Vade ödemeleri :"
				+ (wholeFormat.format(totalInterests + principle)).toString();

		extraLine = "";
		String caption = "Deposit Calc -" + compoundLabel;
		String  summary = 
				wholeFormat.format(principle).toString()
				+ " - "
				+ (twoDecimalFormat.format(rate)).toString()
				+ " - "
				+ (twoDecimalFormat.format(periodValue)).toString()
				+ periodUnit;
		String detail = "Genel (% 15.4). : " + wholeFormat.format(netInterest).toString();
		String detail2 = "Muaf : " + wholeFormat.format(totalInterests).toString();
		// Saves caption, input summary and both outcome lines as one history record before the
		// screen is updated.
		LoanRecord lhys = new LoanRecord(caption, summary, "", detail, detail2);
		
		history.addContact(lhys);
		((TextView) findViewById(R.id.genel_brut)).setText(wholeFormat.format(totalInterests).toString());
				((TextView) findViewById(R.id.genel_net)).setText(wholeFormat.format(netInterest).toString());
				((TextView) findViewById(R.id.muaf_brut)).setText(wholeFormat.format(totalInterests).toString());
				((TextView) findViewById(R.id.muaf_net)).setText(wholeFormat.format(totalInterests).toString());
			
				// Hiding the keyboard needs a focused view; if there is none, getCurrentFocus
				// returns null and the empty catch swallows the exception so the results still
				// stay on screen.
				try{
					  InputMethodManager imm = (InputMethodManager) getSystemService(
					      INPUT_METHOD_SERVICE);
					  imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
					} catch (Exception e) {
					}
	}

	/**
	 * Annual compounding where the exponent is the term in years, so month terms give fractional
	 * powers.
	 */
	public void calculateCompoundAnnual() {
		double principle = Double.parseDouble(amountInput.getText().toString());
		RadioButton termUnitMonth = (RadioButton) findViewById(R.id.timeMonth);

		if (termUnitMonth.isChecked()) {

			periodMonths = periodValue;
			periodUnit = " " + getString(R.string.month_text);
		} else if (((RadioButton) findViewById(R.id.timeYear)).isChecked()) {
			periodMonths = periodValue * 12;
			periodUnit = " " + getString(R.string.year_text);
		}

		resultMode = 0;

		// annual compounding
		maturity = principle
				* (Math.pow((1 + (rate / 100)), (periodMonths / 12)));
		compoundLabel = getString(R.string.cannually);

		double netInterest;
		double totalInterests;
		double totalMaturity;

		totalInterests = maturity - principle;
		netInterest = principle + totalInterests * 0.846;
		totalMaturity = principle + totalInterests;

		// Lines this mode has no figure for are set to blank text, so sharing after this mode
		// never repeats lines from an earlier monthly calculation.
		compoundLine = " ";
		amountLine = getString(R.string.depositamount)
				+ " : "
				+ wholeFormat.format(principle).toString();
		rateLine = getString(R.string.int_rate) + " : "
				+ (twoDecimalFormat.format(rate)).toString() + "%";
		timeLine = getString(R.string.time_text) + " : "
				+ (twoDecimalFormat.format(periodValue)).toString() + periodUnit;
		interestLine = " ";
		generalLine = "";
		netLine = getString(R.string.totalinerest) + " "
				+ groupedFormat.format(totalInterests).toString();
		netAfterTaxLine = "";
		grossMaturityLine = "";
		maturityLine = getString(R.string.marutity) + " "
				+ groupedFormat.format(maturity).toString();
		exemptLine = "";
		extraLine = "";
		String caption = getString(R.string.ticaributontext);
				
		String  summary = 
				groupedFormat.format(principle).toString()
				+ " - %"
				+ (twoDecimalFormat.format(rate)).toString()
				+ " - "
				+ (twoDecimalFormat.format(periodValue)).toString()
				+ periodUnit;
		String detail = getString(R.string.totalinerest) + " "
		+ groupedFormat.format(totalInterests).toString();
		String detail2 = getString(R.string.marutity) + " "
				+ groupedFormat.format(maturity).toString();
		LoanRecord lhys = new LoanRecord(caption, summary, "", detail, detail2);
		
		// Stores the record, then writes principal, maturity and interest to the result views.
		history.addContact(lhys);
		
		((TextView) findViewById(R.id.tvprincipal)).setText(groupedFormat.format(principle).toString());
				((TextView) findViewById(R.id.marutity)).setText(groupedFormat.format(maturity).toString());

				((TextView) findViewById(R.id.interest)).setText(groupedFormat.format(totalInterests).toString());
				try{
					  InputMethodManager imm = (InputMethodManager) getSystemService(
					      INPUT_METHOD_SERVICE);
					  imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
					} catch (Exception e) {
					}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.deposit);

		// Requests an ad for the banner view in the layout.
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
   		adView.loadAd(adRequest);
		if (adView != null) {
			adView.pause();
		}
		if (adView != null) {
			adView.resume();
		}
		// The WhatsApp share button is shown only when that package is installed, so runwhatsapp
		// is reachable only then.
		if (isAppInstalled("com.whatsapp")) {
		    findViewById(R.id.btnWhatsapp).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.btnWhatsapp).setVisibility(View.GONE);
		}

		

		// getActionBar returns null when the theme has no action bar, and the calls below would
		// then throw.
		ActionBar bar = getActionBar();
		bar.setTitle(R.string.uygulama_title);
		bar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		bar.setHomeButtonEnabled(false);

	
		
		amountInput = (EditText) findViewById(R.id.amounteditText);
		rateInput = (EditText) findViewById(R.id.rateeditText);
		periodInput = (EditText) findViewById(R.id.periodeditText);
		compoundLayout = (LinearLayout) findViewById(R.id.compoundlayer);
		resultTable = (TableLayout) findViewById(R.id.ko_result_table_layout);
		hrResultLayout = (LinearLayout) findViewById(R.id.hr_res);
		intDepLayout = (LinearLayout) findViewById(R.id.int_dep_layer);

	
		final RadioButton termUnitYear = (RadioButton) findViewById(R.id.timeYear);

	
			// The spinner items come from a string array resource; its position picks the
			// compounding type.
			Spinner cSpinner = (Spinner) findViewById(R.id.s_compound);
			cSpinner.setGravity(Gravity.CENTER);
			ArrayAdapter<CharSequence> cAdapter = ArrayAdapter
					.createFromResource(this, R.array.arraycompound,
							android.R.layout.simple_spinner_item);
			cAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			cSpinner.setAdapter(cAdapter);
			// add event listener to start calculation button for selected product
			((Button) findViewById(R.id.btnbch))
					.setOnClickListener(new DepositCalculateListener(this));

			// adjust UI based on device language
			if (Locale.getDefault().getLanguage().equals("ko")) {
				hrResultLayout.setVisibility(View.GONE);
			} else {
				resultTable.setVisibility(View.GONE);
				compoundLayout.setVisibility(View.GONE);
			}

			
			// restore the last selected compounding option
			prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
			lastPosition = prefs.getInt("last_pos", 0);
	
		
			
			
			// The saved position is restored before the listener is attached.
			cSpinner.setSelection(lastPosition);
			cSpinner.setOnItemSelectedListener(new DepositTermSpinnerListener(
					this));

			
	}

	public void runshare(View view) {
		// maturity stays at its default 0 until a calculation runs, so this check blocks sharing
		// empty results.
		if(maturity>0) {
			StringBuilder shareText = new StringBuilder();
	
			
			
			// Lines go in a fixed order separated by HTML breaks, with dashed rules splitting the
			// taxed and exempt groups.
			shareText.append(compoundLine);
			shareText.append("<br>").append("<br>");
			shareText.append(amountLine);			
			shareText.append("<br>").append("<br>");
			shareText.append(rateLine);
			shareText.append("<br>").append("<br>");
			shareText.append(timeLine);
			

			shareText.append("<br>").append("<br>");
			shareText.append(interestLine);
	shareText.append("<br>");
			shareText
					.append("---------------------------------------------------------------");
			shareText.append("<br>");
			shareText.append(generalLine);
			shareText.append("<br>");
			shareText.append(netLine);
			shareText.append("<br>");
			shareText.append(maturityLine);
			shareText.append("<br>");
			shareText
					.append("---------------------------------------------------------------");
			shareText.append("<br>");
			shareText.append(exemptLine);
			shareText.append("<br>");
			shareText.append(netAfterTaxLine);
			shareText.append("<br>");
			shareText.append(grossMaturityLine);
			
	
			shareText.append("<br>").append("<br>");
			// Appends a text and a bold link to the store listing after the result lines.
			shareText.append(getString(R.string.maillinkad)
					+ "<br>"
					+ "<a href=http://play.google.com/store/apps/details?id=com.example.kredihesaplama>"
					+ "<b><strong>" + getString(R.string.tiklayin)
					+ "</strong></b></a>");

			// display a window to allow user select sharing method like email
			Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
			// The message/rfc822 type narrows the chooser to mail-capable apps; Html.fromHtml
			// turns the markup into styled text, and the whole body is set small.
			sendIntent.setType("message/rfc822");
			sendIntent.putExtra(android.content.Intent.EXTRA_TEXT,
					Html.fromHtml("<small>" + shareText.toString() + "</small>"));
			sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
					getString(R.string.results));
	
			// When no app can take the intent, a short toast is shown instead of crashing.
			try {
				startActivity(Intent.createChooser(sendIntent, "Share"));
			} catch (android.content.ActivityNotFoundException ex) {
				Toast.makeText(getApplicationContext(),
						"gönderilecek mail programı bulunamadı", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(getApplicationContext(),
					R.string.hesapyap, Toast.LENGTH_SHORT).show();
		}
	}

	public void runwhatsapp(View view) {
		// Same guard and same line order as runshare, but as plain text joined with the platform
		// line separator.
		if(maturity>0) {
			
			String newline=System.getProperty("line.separator");
			
			StringBuilder shareText = new StringBuilder();
	
			shareText.append(newline).append(newline);
			shareText.append(compoundLine);
			
			shareText.append(newline).append(newline);
			shareText.append(amountLine).append(newline).append(newline);
			shareText.append(rateLine).append(newline).append(newline);
			shareText.append(timeLine).append(newline).append(newline);
			
			shareText.append(interestLine);
			shareText.append(newline).append(" *  *  * ");	shareText.append(newline);
						 
			shareText.append(generalLine).append(newline);
			shareText.append(netLine).append(newline);
			shareText.append(maturityLine).append(newline).append(" *  *  * ");
			shareText.append(newline).append(exemptLine).append(newline);
			shareText.append(netAfterTaxLine).append(newline);
			shareText.append(grossMaturityLine).append(newline).append(newline);
			
			shareText.append("http://play.google.com/store/apps/details?id=com.example.kredihesaplama");
			shareText.append(newline).append(newline);
			
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_TEXT, shareText.toString());
			sendIntent.setType("text/plain");
			// setPackage sends the intent to that one app only; no ActivityNotFoundException is
			// caught here, so the button's visibility check in onCreate is what keeps the target
			// present.
			sendIntent.setPackage("com.whatsapp");
			startActivity(sendIntent);
		} else {
			Toast.makeText(getApplicationContext(),
					R.string.hesapyap, Toast.LENGTH_SHORT).show();
		}
	}


	


	@Override
	protected void onDestroy() {
		// The banner is destroyed before super.onDestroy so it stops its work along with the
		// screen.
		AdView adView = (AdView) findViewById(R.id.adView);
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
}

/*
 * Computes simple overdraft interest for a number of days from three entry fields, and saves each
 * result as a record. onCreate binds the fields, loads the banner ad and sets up the action bar
 * and spinner. For the fr_CA locale it also fixes the day count at 30 and hides the related row.
 * showLoanPayments checks the input, computes totalPayment with locale-dependent rules, shows it
 * and appends a LoanRecord through recordStore. The options menu and the back key lead to the
 * commercial instalment screen, the records list, an info dialog, the store page, a support mail
 * or the other-apps screen.
 */
package com.welbenor.kredihesaplama;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

public class Rotatif extends Activity {
	private EditText amountField;
	private EditText rateField;
	private EditText durationField;
	private TableRow bchRow;
	private View gonableView;
	private TextView totalPaymentsView;

	/**
	 * Holds the last computed interest; only showLoanPayments writes it.
	 */
	double totalPayment;
	/**
	 * Built with this activity as its context when the object is constructed, before onCreate
	 * runs; each completed calculation adds one row to it.
	 */
	ContactsDbHelper recordStore = new ContactsDbHelper(this);
	String lastAmount = null;
	String lastRate = null;
	String lastDuration = null;
	String lastResult = null;
	String lastTitle = null;
	String emptyText = "";
	TextView warningText;

	final Context context = this;

	// menu stuff
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.options_menu, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Each handled item returns true to consume the event; any other id falls through to the
		// superclass.
		switch (item.getItemId()) {
		// CLEAR_TOP brings an existing commercial-screen instance to the front and removes the
		// activities above it, rather than stacking a new copy.
		case android.R.id.home: {
			Intent intent = new Intent(this, Taksitli_ticari.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			startActivity(intent);
			return true;
		}
		case R.id.last_calcs: {
			startActivity(new Intent(this, db_RecordsActivity.class));
			overridePendingTransition(R.anim.back_out, R.anim.back_in);
		}
			return true;
		case R.id.info: {
			final Dialog dialog = new Dialog(context);

			dialog.setContentView(R.layout.info_dialog);
			dialog.setTitle(R.string.info_BCH_title);

			TextView bd_info_text = (TextView) dialog
					.findViewById(R.id.infotext);
			bd_info_text.setText(R.string.BCHinfotext);

			ImageView bd_icon = (ImageView) dialog
					.findViewById(R.id.imageView1);
			bd_icon.setImageResource(R.drawable.ic_launcher);

			Button btn = (Button) dialog
					.findViewById(R.id.buttonEvet);

			// The listener is given the dialog so that the Evet button can close it.
			btn.setOnClickListener(new RotatifDialogDismissListener(this, dialog));

			dialog.show();

		}
			return true;
		case R.id.rate: {
			// The market: URI opens the store app; when no activity can handle it,
			// ActivityNotFoundException makes it fall back to the web page.
			try {
				startActivity(new Intent(Intent.ACTION_VIEW)
						.setData(Uri
								.parse("market://details?id=com.welbenor.kredihesaplama")));
			} catch (ActivityNotFoundException anfe) {
				startActivity(new Intent(Intent.ACTION_VIEW)
						.setData(Uri
								.parse("http://play.google.com/store/apps/details?id=com.welbenor.kredihesaplama")));
			}
		}
			return true;
		case R.id.request: {
			Intent emailIntent = new Intent(
					android.content.Intent.ACTION_SEND);

			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
					new String[] { "support@loancalc.example" });
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
					getResources().getText(R.string.request_title));

			emailIntent.setType("text/plain");

			// Prefer the Gmail app when it is installed
			PackageManager pm = getPackageManager();
			List<ResolveInfo> matches = pm
					.queryIntentActivities(emailIntent, 0);
			ResolveInfo best = null;
			// Every match is checked, and the last one that looks like the Gmail app wins; with no
			// such match, setClassName is skipped and the system resolves the intent as usual.
			for (final ResolveInfo info : matches)
				if (info.activityInfo.packageName.endsWith(".gm")
						|| info.activityInfo.name.toLowerCase()
								.contains("gmail"))
					best = info;
			if (best != null)
				emailIntent.setClassName(best.activityInfo.packageName,
						best.activityInfo.name);

			startActivity(emailIntent);
		}
			return true;
		case R.id.otherapp: {
			startActivity(new Intent(this, otherapp.class));
			overridePendingTransition(R.anim.back_out, R.anim.back_in);
		}
			return true;
		default:
			break;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this, Taksitli_ticari.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rotatif);

		bchRow=(TableRow)findViewById(R.id.tableRow2);
		
		gonableView=findViewById(R.id.gonableview);
		
		warningText = (TextView) findViewById(R.id.textvergibch);
		
		
		warningText.setText(R.string.bchwarning);

		// banner....
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// banner........
		if (adView != null) {
			// These calls run right after loadAd in onCreate; onDestroy destroys the banner. The
			// null checks come after adView was already used.
			adView.pause();
		}
		if (adView != null) {
			adView.resume();
		}

		// Editboxlar init...
		amountField = (EditText) findViewById(R.id.edittxtkredimiktari);
		rateField = (EditText) findViewById(R.id.edittxtfaizorani);
		durationField = (EditText) findViewById(R.id.edittxtkredisuresi);

		totalPaymentsView = (TextView) findViewById(R.id.total_payments_result);

		ActionBar actionBar = getActionBar();

		actionBar.setTitle(R.string.uygulama_title);
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);

		// Canada giriş vadesine at - günlük faiz BCH
		Locale LoanLocale = Locale.getDefault();
		// toString is compared exactly, so only French Canada matches, not plain "fr" or "en_CA".
		if (LoanLocale.toString().equals("fr_CA")) {
			durationField.setText("30");
			bchRow.setVisibility(View.GONE);
			gonableView.setVisibility(View.GONE);
		}

		Spinner spinner = (Spinner) findViewById(R.id.Spinner2);

		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, R.array.TicariSpinner, R.layout.kredi_spinner);

		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spinner.setAdapter(adapter);

		// Starts on adapter position 2, the third entry of the TicariSpinner array.
		spinner.setSelection(2);

		spinner.setOnItemSelectedListener(new RotatifSpinnerListener(this, spinner));

	}

	// Computes the interest for the given number of days and stores the calculation
	public void showLoanPayments(View view) {

		try {

			// Empty fields only get an error marker here and do not stop the calculation; an empty
			// amount or duration then makes parseInt throw, and the catch at the end shows the
			// general error toast.
			if (amountField.getText().length() == 0) {
				amountField.setError(getText(R.string.hata_yok_kreditutari));
			}
			// peşin gün 0 alınsa da, canada da yapıyoruz...zaten bch kullanımı
			// canadaya özel
			if (durationField.getText().length() == 0
					&& !Locale.getDefault().toString().equals("fr_CA")) {
				durationField.setError(getText(R.string.hata_yok_spotgun));
			}

			// Only a blank rate skips the calculation; because of trim, a rate of only spaces
			// counts as blank.
			if (!(rateField.getText().toString().trim().length() > 0)) {

				rateField.setError(getText(R.string.hata_yok_faiz_bch));

			} else {
				double inputAmount;
				double rate;
				double monthlyIncome;

				// Amount and day count must be whole numbers, so "1000.5" throws
				// NumberFormatException; the rate may have decimals.
				inputAmount = Integer.parseInt(amountField.getText().toString());

				rate = Double.parseDouble(rateField.getText().toString());

				monthlyIncome = Integer.parseInt(durationField.getText()
						.toString());
				// Multiplies the interest: 1.05 for Turkish adds 5%, and every other language
				// keeps 1.
				double tax_rate = 1;

				if (Locale.getDefault().getLanguage().equals("tr")) {
					tax_rate = 1.05;

				} else if (Locale.getDefault().toString().equals("fr_CA")) {
					// French Canada ignores the typed day count and always uses 30 days.
					monthlyIncome = 30;
				}

				// The rate is a percent, so the divisor is 100 times the year length: 365 days for
				// Russian, 360 otherwise. Example: 10000 at 12% for 30 days gives
				// 30*10000*12/36000 = 100.00, Russian 98.63, Turkish 105.00.
				if (Locale.getDefault().getLanguage().equals("ru")) {
					totalPayment = tax_rate * ((monthlyIncome * inputAmount * rate) / 36500);
				} else {
					// rate i 360 gün bolume scullugu canada da temel alınıyor
					// herhangi bir başka islemde 36000 den bolmek gerekir.

					totalPayment = tax_rate * ((monthlyIncome * inputAmount * rate) / 36000);
				}

				// "###,###.00" always prints two decimals with grouping: 1234.5 shows "1,234.50",
				// and 0.5 shows ".50" with no leading zero.
				totalPaymentsView.setText(new DecimalFormat("###,###.00").format(totalPayment));

				DecimalFormat formatter = new DecimalFormat("###,###.00");
				new DecimalFormat("##.##");

				String currentTS = getString(R.string.overdraft);
				String amountText = getString(R.string.loan_amt)
						+ formatter.format(inputAmount).toString();
				// Uses the typed day text, so under fr_CA the record shows what was typed while
				// the result used 30.
				String durationText = getString(R.string.duration_loan_day)
						+ " "
						+ durationField.getText().toString()
						+ " "
						+ getString(R.string.day);
				String rateText = getString(R.string.interest_rate_bch)
						+ " " + rateField.getText().toString() + "%";

				String resultText = getString(R.string.bchtxt)
						+ " " + formatter.format(totalPayment).toString();

				// Every successful calculation appends a new record, even when it repeats an
				// earlier one.
				recordStore.addContact(new LoanRecord(currentTS, amountText,
						durationText, rateText, resultText));

				// getCurrentFocus can be null when no view has focus; the empty catch drops any
				// failure, and the keyboard simply stays open.
				try {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					// Hide the soft keyboard
					imm.hideSoftInputFromWindow(getCurrentFocus()
							.getWindowToken(), 0);
				} catch (Exception e) {

				}

			}

		}

		catch (NumberFormatException nfe) {
			// Reached when any of the three parses fails, including on empty fields.
			Toast toast = Toast.makeText(this, R.string.hata_genel,
					Toast.LENGTH_SHORT);
			toast.show();

		}

	}


	@Override
	protected void onDestroy() {
		// The banner is looked up again here and destroyed before super.onDestroy runs.
		AdView adView = (AdView) findViewById(R.id.adView);
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
}

/*
 * Activity for the discount calculator. onCreate binds the amount, rate and day inputs and the
 * three result views, loads an ad, sets up the action bar, and installs a spinner that switches to
 * other calculators. showLoanPayments validates the inputs, computes the discount, a 5% share of
 * it and the net amount, shows them, and saves a LoanRecord through ContactsDbHelper. The options
 * menu and the back key go to the other screens or open external intents.
 */
package com.welbenor.kredihesaplama;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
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
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;
import java.util.List;

public class iskonto extends Activity {
	/**
	 * Created with the activity itself as context during field initialisation; showLoanPayments
	 * saves each finished calculation through it.
	 */
	ContactsDbHelper dbHelper = new ContactsDbHelper(this);

	String selectedOption= null;
	String selectedLabel= null;
	String selectedCategory=null;
	String selectedValue=null;
	String selectedTitle=null;
	String currentText="";
	
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    getMenuInflater().inflate(R.menu.options_menu, menu);
	    return true;
	}

	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Every handled item returns true to consume the selection, and unknown ids go to the
	    // superclass.
	    switch (item.getItemId()) {
	        
	            case R.id.request:

	                Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
	                String recipient = "support@mail.example";
	                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{recipient});
	                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getText(R.string.request_title));

	                emailIntent.setType("text/plain");

	                // prefer the Gmail app when it is installed
	                List<ResolveInfo> matches = getPackageManager().queryIntentActivities(emailIntent, 0);
	                ResolveInfo best = null;
	                // Each match that passes the test overwrites best, so the last passing entry
	                // in query order wins; with no match the intent stays implicit and the system
	                // chooses the app.
	                for (ResolveInfo info : matches)
	                    if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase().contains("gmail")) best = info;
	                if (best != null)
	                    emailIntent.setClassName(best.activityInfo.packageName, best.activityInfo.name);
	                startActivity(emailIntent);
	                return true;
	    	    case R.id.rate:

	    	    	// The store URI needs an app that can open it; when none can,
	    	    	// ActivityNotFoundException is thrown and the same page is opened over http
	    	    	// instead.
	    	    	try {
	    		    	Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=com.example.kredihesaplama"));
	    		    	startActivity(intent);
	    		        }
	    	    	catch (ActivityNotFoundException ex)
	    	        {
	    		    Intent intent2 = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("http://play.google.com/store/apps/details?id=com.example.kredihesaplama"));
	    		    startActivity(intent2);
	    	        }
	    	        return true;    
	    	  
	    	    case android.R.id.home:
	    	        // app icon in action bar clicked; go home
	    	        Intent intent = new Intent(this, Taksitli_ticari.class);
	    	        // With CLEAR_TOP, if that activity is already in the task, the activities
	    	        // above it are finished instead of stacking a new copy.
	    	        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    	        startActivity(intent);
	    	        return true;
	    	        
	    	    case R.id.info:
	    	        // Uses the context field, which is this activity, and the dialog's button
	    	        // closes it through DismissClickListener.
	    	        final Dialog dialog = new Dialog(context);
	    	    	dialog.setContentView(R.layout.info_dialog);
	    	    	dialog.setTitle(R.string.info_iskonto_title);

	    	    	TextView text = (TextView) dialog.findViewById(R.id.infotext);
	    	    	text.setText(R.string.iskontoinfotext);
	    	    	ImageView image = (ImageView) dialog.findViewById(R.id.imageView1);
	    	    	image.setImageResource(R.drawable.ic_launcher);

	    	    	Button button = (Button) dialog.findViewById(R.id.buttonEvet);
	    	    	button.setOnClickListener(new DismissClickListener(this, dialog));

	    	    	dialog.show();

	    	    	return true;
	    	    	
	    	    case R.id.otherapp:
	    	    	
	    	    	startActivity(new Intent(this, otherapp.class));
	    	        // The custom enter and exit animations replace the default transition and must
	    	        // be set right after startActivity to take effect.
	    	        overridePendingTransition(R.anim.back_out, R.anim.back_in);
	    	        return true;
	    		        
	    	    case R.id.last_calcs:
	    	    	
	    	    	startActivity(new Intent(this, db_RecordsActivity.class));
	    	        overridePendingTransition(R.anim.back_out, R.anim.back_in);
	    	        return true;
	    	    
	    	    default:
	    	        return super.onOptionsItemSelected(item);
	    	}
	}
		         
	         
		@Override
	    public void onBackPressed()
		{
	        // Back does not just finish this screen: it returns to Taksitli_ticari and clears the
	        // activities above it.
	        Intent i = new Intent(this, Taksitli_ticari.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
		}
	
		@Override
		public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.iskonto);

		// The views are looked up once here, and showLoanPayments reads and writes them, so it can
		// only run after onCreate.
		this.amountInput = (EditText) this.findViewById(R.id.edittxtkredimiktari);
		this.rateInput = (EditText) this.findViewById(R.id.edittxtfaizorani);
		this.durationInput = (EditText) this.findViewById(R.id.edittxtkredisuresi);
		this.totalPaymentsText = (TextView) findViewById(R.id.total_payments_result);
		this.bsmvText = (TextView) findViewById(R.id.bsmv_result);
		this.netText = (TextView) findViewById(R.id.netodenen_result);
		
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		if (adView != null) {
		  adView.pause();
		}
		if (adView != null) {
		  adView.resume();
		}
		
		ActionBar actionBar = getActionBar();
		actionBar.setTitle(R.string.uygulama_title);
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);

	    final Spinner spinner1 = (Spinner) findViewById(R.id.Spinner2);
	    ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this, R.array.TicariSpinner, R.layout.kredi_spinner);
	    adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    spinner1.setAdapter(adapter1);
	    // Index 3 is preselected, and SpinnerSelectListener reacts only to 0, 1 and 2.
	    spinner1.setSelection(3);
	    spinner1.setOnItemSelectedListener(new SpinnerSelectListener(this, spinner1));
	}  

	public void showLoanPayments(View view) {
		
// Each empty field gets its own error, but the calculation runs only when the rate is non-blank
// after trimming and amount and duration are non-empty; amount and duration are not trimmed.
if(this.amountInput.getText().length() == 0) {
			
			this.amountInput.setError(getText(R.string.hata_yok_kreditutari));
			
		}
		if(this.durationInput.getText().length() == 0) {
			
			this.durationInput.setError(getText(R.string.hata_yok_spotgun));
			
		}
		if(this.rateInput.getText().toString().trim().length() <= 0) {
			
			this.rateInput.setError(getText(R.string.hata_yok_faiz_bch));
			
		}else if(this.amountInput.getText().length() > 0 && this.durationInput.getText().length() > 0){

	
		// Amount and day count are parsed as whole numbers, while the rate may have decimals.
		double s =   Integer.parseInt(this.amountInput.getText().toString());
		// discount factor over a 360-day year with the rate in percent
		double z =   (Double.parseDouble(this.rateInput.getText().toString())) * (Integer.parseInt(this.durationInput.getText().toString())/36000.0) + 1.0;
				
		// k is the discounted present value and l the discount. Example: s=10000, rate 12, 90 days
		// gives z=12*90/36000+1=1.03, k≈9708.74, l≈291.26.
		double k =  s/z;
		double l = s-k;
		// m is 5% of the discount and n is what remains of the amount after both; in the example
		// m≈14.56 and n=10000-291.26-14.56≈9694.18.
		double m = 0.05*l;
		double n = (s-l)-m;
		// Grouped with at most two decimals and the pattern's text suffix appended, so 291.26
		// shows as 291.26 followed by that suffix.
		String borc = new DecimalFormat("###,###.## TL dir").format(l);
		String bnet = new DecimalFormat("###,###.## TL dir").format(m);
		String bdoviz = new DecimalFormat("###,###.## TL dir").format(n);
		
		
		
		this.totalPaymentsText.setText(borc);
		this.bsmvText.setText(bnet);
		this.netText.setText(bdoviz);
		
		// df1 always prints two decimals, turning 10000 into 10,000.00 for the strings saved in
		// the record.
		DecimalFormat df1 = new DecimalFormat("###,###.00");
		DecimalFormat df2 = new DecimalFormat("##.##");
		String amount = getString(R.string.loan_amt) + "" + df1.format(s).toString();
		String duration = getString(R.string.duration_loan_day) + " " + this.durationInput.getText().toString() + " " + "gün";
		// The stored interest is the discount plus its 5% share, m+l, which is 305.82 in the
		// example above.
		String interest = "BSMV Dahil Faiz Tutarı : " + df1.format(m+l).toString();
		
		String net = getString(R.string.iskontonet) +" " + df1.format(n).toString();
		
		// Each completed calculation is saved as a new record; DeleteClickListener removes records
		// again through the same helper class by their id.
		dbHelper.addContact(new LoanRecord("İskonto İştira", amount, duration, interest, net));
		
		
		try {
		    InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		    // getCurrentFocus returns null when no view has focus; the exception that follows is
		    // swallowed and the keyboard stays as it is.
		    imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
		} catch (Exception e) {
		}
		}
		
	}
	
	private EditText amountInput;
	private EditText rateInput;
	private EditText durationInput;
	private TextView totalPaymentsText;
	private TextView bsmvText;
	private TextView netText;
	final Context context = this;  
	
	

	@Override
	protected void onDestroy() {
		// The ad view is destroyed before the superclass teardown runs.
		AdView adView = (AdView) findViewById(R.id.adView);
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
}

/*
 * Entry screen for an instalment loan: amount, duration, interest rate, and a start date picked
 * from a calendar activity. onCreate looks up the ru/be/uk row before bindViews, which wires
 * fields, fonts and listeners and then creates the TaksitliLoanForm helper that holds the chosen
 * date and the saved values. validateInputs checks the fields in a fixed order and only then lets
 * the helper read them. onActivityResult stores the date the calendar returns and saves the form,
 * and onResume reloads the saved values each time the screen comes back. Home and back both go to
 * MainActivity with CLEAR_TOP.
 */
package com.welbenor.kredihesaplama;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.welbenor.kredihesaplama.calendar.CalendarActivity;

import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Taksitli_ticari extends Activity {
	
    TextView dateValueView;
    TextView durationButton;
    EditText amountField, durationField, rateField;
    private TableRow ruTableRow;
    private View ruDividerView;	
	SharedPreferences prefs;
    
	/**
	 * Its date field uses -1 for "no date chosen"; the helper is created in bindViews, so it is
	 * null until onCreate has run.
	 */
	TaksitliLoanForm dateHelper;
	final Context context = this;
    String loanTypeKey = "c_type";
	int pendingIndex;
	int loanTypeIndex = 0;
	
    /**
     * Sends the current date as epoch milliseconds under "time"; the calendar answers under the
     * same key, and onActivityResult acts only on request code 100.
     */
    void startCalendar (int reqCode, Date currentDate) {
        android.content.Intent intent = new android.content.Intent(getSelf(), CalendarActivity.class);
        intent.putExtra("time", currentDate.getTime());
        startActivityForResult(intent,reqCode);
	}
    /**
     * Needs ruTableRow and ruDividerView to be set already; onCreate looks them up just before
     * calling this.
     */
    private void bindViews() {
        ((LinearLayout)findViewById(R.id.btnCalculateLoan)).setOnClickListener(calculateListener);
        ((TextView)findViewById(R.id.tvLoanFormAmtKey)).setTypeface(AppUtils.loadRegularFont(getSelf()));
        amountField = (EditText)findViewById(R.id.editLoanFormAmt); 
    	amountField.setTypeface(AppUtils.loadSemiboldFont(getSelf()));
        ((TextView)findViewById(R.id.tvLoanFormDurationKey)).setTypeface(AppUtils.loadRegularFont(getSelf()));
        durationField = (EditText)findViewById(R.id.editLoanFormDuration);        
        durationField.setTypeface(AppUtils.loadSemiboldFont(getSelf()));
        
        durationButton = (TextView)findViewById(R.id.btnLoanFormDuar); 
        durationButton.setTypeface(AppUtils.loadSemiboldFont(getSelf()));
        // Restores the last saved "loan_duration" text, or a single space when nothing is saved.
        durationButton.setText(AppUtils.getPreference(getSelf(), "loan_duration", " "));
        
        // Show the extra row for Russian, Belarusian and Ukrainian
        if (Locale.getDefault().getLanguage().equals("ru")||Locale.getDefault().getLanguage().equals("be")||Locale.getDefault().getLanguage().equals("uk")) {
        	ruTableRow.setVisibility(View.VISIBLE);
        	ruDividerView.setVisibility(View.VISIBLE);        	
        }
        
        durationButton.setOnClickListener(new TaksitliDurationToggleListener(this));
        
        ((TextView)findViewById(R.id.tvLoanFormRateKey)).setTypeface(AppUtils.loadRegularFont(getSelf()));
        ((TextView)findViewById(R.id.btnLoanFormRate)).setTypeface(AppUtils.loadSemiboldFont(getSelf()));
        rateField = (EditText)findViewById(R.id.editLoanFormIntRate);        
        rateField.setTypeface(AppUtils.loadSemiboldFont(getSelf()));
        
        ((LinearLayout)findViewById(R.id.llFormDate)).setOnClickListener(dateListener);
        ((TextView)findViewById(R.id.tvLoanFormDateKey)).setTypeface(AppUtils.loadRegularFont(getSelf()));
        dateValueView = (TextView)findViewById(R.id.tvLoanFormDateVal);
        dateValueView.setTypeface(AppUtils.loadSemiboldFont(getSelf()));
        
        // Created last, after every field it may read has been bound.
        dateHelper = new TaksitliLoanForm(this);
        
    }

    /**
     * Field initializers run at construction, so this listener and dateListener below already
     * exist when onCreate calls bindViews.
     */
    View.OnClickListener calculateListener = new TaksitliSubmitClickListener(this);
        

    /**
     * Stops at the first failure, marking one field or showing a toast and returning false.
     * Example: an amount of "12.5" or "3000000000" fails the int check, while a rate of "12.5"
     * passes.
     */
    final boolean validateInputs(){
		if (this.amountField.getText().toString().trim().length() <= 0) {
			this.amountField.setError(getText(R.string.hata_yok_kreditutari));
			return false;
		}
		try {
			Integer.valueOf(this.amountField.getText().toString().trim());
		} catch (Exception e) {
			e.printStackTrace();
			this.amountField.setError(getText(R.string.hata_yanlis_kreditutari));
			return false;
		}
		if (this.durationField.getText().toString().trim().length() <= 0) {
			this.durationField.setError(getText(R.string.hata_yok_vade));
			return false;
		}
		try {
			Integer.valueOf(this.durationField.getText().toString().trim());
		} catch (Exception e) {
			e.printStackTrace();
			this.durationField.setError(getText(R.string.hata_yanlis_vade));
			return false;
		}
		if (this.rateField.getText().toString().trim().length() <= 0) {
			this.rateField.setError(getText(R.string.hata_yok_faiz));
			return false;
		}
		try {
			Double.valueOf(this.rateField.getText().toString().trim());
		} catch (Exception e) {
			e.printStackTrace();
			this.rateField.setError(getText(R.string.hata_yanlis_faiz));
			return false;
		}
		// The -1 sentinel means no date has been picked yet; the fields alone are not enough.
		if (dateHelper.date == -1) {
			Toast.makeText(getSelf(), getText(R.string.hata_yok_gun), Toast.LENGTH_SHORT).show();
			return false;
		}
		// Runs only after every check has passed, so the helper reads text that already parses.
		dateHelper.readInputs();
		return true;
	}
    

	// menu stuff
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.options_menu, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home: {
			Intent intent = new Intent(this, MainActivity.class);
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
			dialog.setTitle(R.string.info_ticari_title);

			TextView bd_info_text = (TextView) dialog
					.findViewById(R.id.infotext);
			bd_info_text.setText(R.string.TTinfotext);

			ImageView bd_icon = (ImageView) dialog
					.findViewById(R.id.imageView1);
			bd_icon.setImageResource(R.drawable.ic_launcher);

			Button btn = (Button) dialog.findViewById(R.id.buttonEvet);

			btn.setOnClickListener(new DialogDismissListener(this, dialog));

			dialog.show();

		}
			return true;
			
			
			case R.id.rate: {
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

	 /**
	  * Returns this activity; used as the Context argument in the AppUtils and Toast calls.
	  */
	 public Taksitli_ticari getSelf(){
		   return this; 
		 }
	    
	 @Override
	 protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data){
		    super.onActivityResult(requestCode, resultCode, data);
		    
		    switch(requestCode){
		    
		    case 100:
		        switch(resultCode){
		            case Activity.RESULT_OK:
						if (data != null) {
							// A missing extra gives -1, the same as the no-date sentinel, so
							// validateInputs still refuses to go on.
							long selected = data.getLongExtra("time", -1);
							this.dateHelper.date = selected;
							dateValueView.setText(AppUtils.formatDate(selected, "dd MMM yyyy"));
							 // The new date is saved right away so onResume's loadSavedValues
							 // brings it back, alone when a field no longer parses.
							 try {
								 dateHelper.saveLoan();
							 } catch (NumberFormatException e) {
								 // Fallback keeps only the chosen date, stored as decimal text
								 // under "loan_date".
								 AppUtils.savePreference(getSelf(), "loan_date", "" + selected);
							 }
						}
		                break;
		                 
		            default:
		                break;
		        }
		        break;
		        
		        default:
		    }

		    // Checked for every request code after the switch: a child that returns 98745 makes
		    // this activity return the same code and close, passing it on to its own caller.
		    if (resultCode == 98745) {
		        setResult(98745);
		        finish();
		    }
		}
   
	    
		View.OnClickListener clearListener = new TaksitliLoanSubmitListener(this);
	    View.OnClickListener dateListener = new TaksitliDateClickListener(this);

	    @Override
	    public void onBackPressed() {
		        Intent intent = new Intent(this, MainActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				
				startActivity(intent);
		    }
	    
	/**
	 * Order matters: the ru/be/uk views first, then bindViews, then the action bar and the two
	 * spinners.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kredi_giris);

		//Ru and Be and Uk
		ruTableRow=(TableRow)findViewById(R.id.TableRow3bck);
		ruDividerView=(View) findViewById(R.id.TableRow3bck_View);
	    
		bindViews();
		
		ActionBar actionBar = getActionBar();

		actionBar.setTitle(R.string.uygulama_title);
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		
		
		Spinner s = (Spinner) findViewById(R.id.Spinner1);

		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, R.array.TicariSpinner, R.layout.kredi_spinner);

		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		s.setAdapter(adapter);

		// The listener gets the spinner it is attached to along with the activity.
		s.setOnItemSelectedListener(new LoanTypeSpinnerListener(
				this, s));
		
		//Ru Loan Type Spinner
	     Spinner t = (Spinner) findViewById(R.id.Spinner_ru_l_type);

	     ArrayAdapter<CharSequence> Tadapter = ArrayAdapter
					.createFromResource(this, R.array.ru_loan_type, R.layout.spinner_ltype);

	     Tadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

	     t.setAdapter(Tadapter);
	     t.setOnItemSelectedListener(new TermUnitSpinnerListener(this, s));

	}
	
	    	@Override
		    public void onResume(){
		    	// Runs after onCreate and, when coming back from the calendar, after
		    	// onActivityResult, so values saved there are loaded again; any exception is
		    	// printed and ignored so that a bad saved value does not block the screen.
		    	super.onResume();
				try {
			    	if(dateHelper!=null)
			    		dateHelper.loadSavedValues();
				} catch (Exception e) {
					e.printStackTrace();
				}
		    }

		  
}

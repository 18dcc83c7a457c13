/*
 * Runs a loan input screen. onCreate loads the layout, finds the locale-dependent row and calls
 * initViews, which sets fonts and click listeners and creates the KonutLoanForm held in
 * dateTracker; it then sets up the action bar and two spinners, whose listeners receive this
 * activity. validateInputs checks amount, duration, rate and date in that order and calls
 * dateTracker.readInputs only when all of them pass. Dates return from the calendar through
 * onActivityResult, and onResume reloads saved values through dateTracker. The options menu covers
 * navigation, an email request, history, other apps, an info dialog and the store page.
 */
package com.welbenor.kredihesaplama;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

public class TuketiciKredileri_Konut extends Activity {
    /**
     * Same object as this; used as the Context when the info dialog is built.
     */
    final Context context = this;
    String typeKey = "c_type";
    int selectedIndex = 0;

    EditText amountInput;
    EditText durationInput;
    TextView durationView;
    EditText rateInput;
    TextView dateView;
    /**
     * Shared form object whose date field holds the chosen date or -1. validateInputs,
     * onActivityResult and onResume all call into it.
     */
    KonutLoanForm dateTracker;
    int resultFlag;
    int loanTypeIndex;

    private TableRow tableRow;
    private View separatorView;
    SharedPreferences preferences;

    /**
     * Starts CalendarActivity with the given date in epoch milliseconds under the time extra; the
     * picked date comes back in onActivityResult under the same request code, 100 for the date
     * field.
     */
    void openCalendar(int code, Date date) {
        Intent intent = new Intent(getSelf(), CalendarActivity.class);
        intent.putExtra("time", date.getTime());
        startActivityForResult(intent, code);
    }

    /**
     * Needs tableRow and separatorView already looked up, because the locale check below makes
     * them visible; onCreate finds them before calling this.
     */
    private void initViews() {
        ((LinearLayout) findViewById(R.id.btnCalculateLoan)).setOnClickListener(calcClickListener);
        TextView label = (TextView) findViewById(R.id.tvLoanFormAmtKey);
        label.setTypeface(AppUtils.loadRegularFont(getSelf()));

        amountInput = (EditText) findViewById(R.id.editLoanFormAmt);
        amountInput.setTypeface(AppUtils.loadSemiboldFont(getSelf()));

        label = (TextView) findViewById(R.id.tvLoanFormDurationKey);
        label.setTypeface(AppUtils.loadRegularFont(getSelf()));

        durationInput = (EditText) findViewById(R.id.editLoanFormDuration);
        durationInput.setTypeface(AppUtils.loadSemiboldFont(getSelf()));

        durationView = (TextView) findViewById(R.id.btnLoanFormDuar);
        durationView.setTypeface(AppUtils.loadSemiboldFont(getSelf()));
        // Shows the stored unit, which is a single space when none has been chosen yet.
        durationView.setText(AppUtils.getPreference(getSelf(), "loan_duration", " "));

        // Only the ru, be and uk languages make the extra row and its separator visible here;
        // other locales keep whatever visibility the layout gives them.
        if (Locale.getDefault().getLanguage().equals("ru") || Locale.getDefault().getLanguage().equals("be") || Locale.getDefault().getLanguage().equals("uk")) {
            tableRow.setVisibility(View.VISIBLE);
            separatorView.setVisibility(View.VISIBLE);
        }

        durationView.setOnClickListener(new KonutDurationToggleListener(this));

        label = (TextView) findViewById(R.id.tvLoanFormRateKey);
        label.setTypeface(AppUtils.loadRegularFont(getSelf()));

        label = (TextView) findViewById(R.id.btnLoanFormRate);
        label.setTypeface(AppUtils.loadSemiboldFont(getSelf()));

        rateInput = (EditText) findViewById(R.id.editLoanFormIntRate);
        rateInput.setTypeface(AppUtils.loadSemiboldFont(getSelf()));

        ((LinearLayout) findViewById(R.id.llFormDate)).setOnClickListener(dateClickListener);

        label = (TextView) findViewById(R.id.tvLoanFormDateKey);
        label.setTypeface(AppUtils.loadRegularFont(getSelf()));

        dateView = (TextView) findViewById(R.id.tvLoanFormDateVal);
        dateView.setTypeface(AppUtils.loadSemiboldFont(getSelf()));
        // Built once the views above exist; validateInputs reads dateTracker.date without a null
        // check.
        dateTracker = new KonutLoanForm(this);
    }

    /**
     * Checks the fields in a fixed order and stops at the first problem, so at most one error
     * appears per call. An empty field sets its error and falls through to return false, while
     * text that fails to parse returns false at once.
     */
    final boolean validateInputs() {
        boolean ans = false;

        if (amountInput.getText().toString().trim().length() <= 0) {
            amountInput.setError(getText(R.string.hata_yok_kreditutari));
        } else {
            try {
                // The parse only validates the text. Values beyond int range, such as 3000000000,
                // and decimals such as 1500.5 are rejected.
                Integer.valueOf(amountInput.getText().toString().trim());
            } catch (Exception e) {
                e.printStackTrace();
                amountInput.setError(getText(R.string.hata_yanlis_kreditutari));
                return ans;
            }

            if (durationInput.getText().toString().trim().length() <= 0) {
                durationInput.setError(getText(R.string.hata_yok_vade));
            } else {
                try {
                    // The duration must be a whole number, so 12.5 is rejected with the
                    // wrong-duration message.
                    Integer.valueOf(durationInput.getText().toString().trim());
                } catch (Exception e) {
                    e.printStackTrace();
                    durationInput.setError(getText(R.string.hata_yanlis_vade));
                    return ans;
                }

                // A count that parses but is not positive, such as 0 or -3, is rejected as well.
                if (Double.valueOf(durationInput.getText().toString().trim()) <= 0) {
                    durationInput.setError(getText(R.string.hata_yanlis_vade));
                } else {
                    try {
                        Double.valueOf(durationInput.getText().toString().trim());
                    } catch (Exception e) {
                        e.printStackTrace();
                        durationInput.setError(getText(R.string.hata_yanlis_vade));
                        return ans;
                    }

                    if (rateInput.getText().toString().trim().length() <= 0) {
                        rateInput.setError(getText(R.string.hata_yok_faiz));
                    } else {
                        try {
                            Double.valueOf(rateInput.getText().toString().trim());
                        } catch (Exception e) {
                            e.printStackTrace();
                            rateInput.setError(getText(R.string.hata_yanlis_faiz));
                            return ans;
                        }

                        // Rates of 0.0001 or less count as missing, so 0 and 0.00005 get the
                        // missing-rate message rather than the wrong-rate one.
                        if (Double.valueOf(rateInput.getText().toString().trim()) <= 0.0001) {
                            rateInput.setError(getText(R.string.hata_yok_faiz));
                        } else {
                            try {
                                Double.valueOf(rateInput.getText().toString().trim());
                            } catch (Exception e) {
                                e.printStackTrace();
                                rateInput.setError(getText(R.string.hata_yanlis_faiz));
                                return ans;
                            }

                            // -1 is the unset date marker; onActivityResult replaces it when the
                            // calendar returns a date.
                            if (dateTracker.date == -1) {
                                Toast.makeText(getSelf(), getText(R.string.hata_yok_gun), Toast.LENGTH_SHORT).show();
                            } else {
                                // readInputs runs only after every check has passed, so the texts
                                // it sees already parse.
                                dateTracker.readInputs();
                                ans = true;
                            }
                        }
                    }
                }
            }
        }

        return ans;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.options_menu, menu);
        return true;
    }

    /**
     * Handles options menu item selection
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // The action bar's home arrow returns to MainActivity; FLAG_ACTIVITY_CLEAR_TOP
            // finishes the activities above MainActivity when it is already in the task.
            case android.R.id.home:
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

                return true;


            case R.id.request:

                // A plain text email intent with a fixed recipient and the request_title text as
                // its subject.
                Intent Email = new Intent(android.content.Intent.ACTION_SEND);

                Email.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                Email.putExtra(android.content.Intent.EXTRA_SUBJECT,
                        getResources().getText(R.string.request_title));
                Email.setType("text/plain");

                List<ResolveInfo> resolveInfos = this.getPackageManager().queryIntentActivities(Email, 0);
                ResolveInfo gmail = null;
                // Scans every handler of the email intent and keeps the last one whose package
                // ends in ".gm" or whose class name contains "gmail". With no match, the intent
                // stays implicit and the system resolves it.
                for (ResolveInfo ri : resolveInfos)
                    if (ri.activityInfo.packageName.endsWith(".gm")
                            || ri.activityInfo.name.toLowerCase().contains("gmail"))
                        gmail = ri;

                if (gmail != null)
                    Email.setClassName(gmail.activityInfo.packageName, gmail.activityInfo.name);
                startActivity(Email);

                return true;


            case R.id.last_calcs:
                Intent i = new Intent(this, db_RecordsActivity.class);
                startActivity(i);
                this.overridePendingTransition(R.anim.back_out, R.anim.back_in);
                return true;

            case R.id.otherapp:

                Intent intent2 = new Intent(this, otherapp.class);
                startActivity(intent2);
                this.overridePendingTransition(R.anim.back_out, R.anim.back_in);
                return true;

            case R.id.info:
                // A new info dialog is built on each selection; its button gets a
                // KonutDialogDismissListener constructed with this dialog.
                final Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.info_dialog);
                dialog.setTitle(R.string.info_ticari_title);


                TextView text = (TextView) dialog.findViewById(R.id.infotext);
                text.setText(R.string.TTinfotext);
                ImageView image = (ImageView) dialog.findViewById(R.id.imageView1);
                image.setImageResource(R.drawable.ic_launcher);


                Button dialogButton = (Button) dialog.findViewById(R.id.buttonEvet);

                dialogButton.setOnClickListener(new KonutDialogDismissListener(this, dialog));

                dialog.show();
                return true;

            case R.id.rate:
                try {
                    // Tries the market URI first; if no app handles it, the
                    // ActivityNotFoundException leads to a VIEW intent on the store's web page
                    // instead.
                    Intent ll_intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=com.welbenor.kredihesaplama"));
                    startActivity(ll_intent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=com.welbenor.kredihesaplama")));
                }
                return true;

            default:

                return super.onOptionsItemSelected(item);

        }

    }

    /**
     * Returns this activity; used wherever a Context is needed, such as fonts, preferences and
     * intents.
     */
    public TuketiciKredileri_Konut getSelf() {
        return this;
    }

    @Override
    protected void onActivityResult(int code, int status, Intent data) {
        super.onActivityResult(code, status, data);
        // Only request code 100, the calendar, is handled here; every code still reaches the
        // status check below.
        switch (code) {
            case 100: // calendar
                switch (status) {
                    // -1 is Activity.RESULT_OK; a cancelled calendar leaves the date unchanged.
                    case -1:
                        if (data != null) {
                            // A missing extra yields -1, which puts the unset marker back into
                            // dateTracker.
                            long time = data.getLongExtra("time", -1);
                            dateTracker.date = time;
                            dateView.setText(AppUtils.formatDate(time, "dd MMM yyyy"));
                            // Saved right away, so onResume can restore the date after the
                            // activity is recreated; alone when a field no longer parses.
                            try {
                                dateTracker.saveLoan();
                            } catch (NumberFormatException e) {
                                AppUtils.savePreference(getSelf(), "loan_date", "" + time);
                            }
                        }
                        break;
                }
                break;

        }
        // Any result with status 98745 is passed on as this activity's own result before it
        // finishes, so the status reaches whoever started this screen.
        if (status == 98745) {
            setResult(98745);
            finish();
        }
    }


    /**
     * super is not called, so back does not simply close this screen; like the home arrow, it
     * returns to MainActivity with CLEAR_TOP.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.kredi_giris);

        // Looked up before initViews, which changes their visibility by locale and would fail on
        // null fields.
        tableRow = (TableRow) findViewById(R.id.TableRow3bck);
        separatorView = (View) findViewById(R.id.TableRow3bck_View);

        initViews();

        // Enabling the home button lets onOptionsItemSelected receive android.R.id.home.
        final ActionBar actionBar = getActionBar();
        actionBar.setTitle(R.string.uygulama_title);
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The loan type spinner is filled from the TuketiciSpinner array using its own item
        // layout.
        Spinner spinner1 = (Spinner) findViewById(R.id.Spinner1);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this, R.array.TuketiciSpinner,
                R.layout.kredi_spinner);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner1.setAdapter(adapter);

        spinner1.setOnItemSelectedListener(new KonutLoanTypeSpinnerListener(this, spinner1));

        // Second spinner, filled from the ru_loan_type array.
        Spinner spinner3 = (Spinner) findViewById(R.id.Spinner_ru_l_type);
        ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(
                this, R.array.ru_loan_type,
                R.layout.spinner_ltype);

        adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner3.setAdapter(adapter3);

        spinner3.setOnItemSelectedListener(new KonutTermUnitSpinnerListener(this, spinner1));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Exceptions while reloading saved values are printed and ignored, so a bad stored value
        // does not stop the screen from resuming.
        try {
            if (dateTracker != null)
                dateTracker.loadSavedValues();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Field initializers run during construction, before onCreate, so these listeners already
     * exist when initViews attaches calcClickListener and dateClickListener; each one is built
     * with this activity.
     */
    View.OnClickListener calcClickListener = new KonutLocaleSubmitListener(this);
    View.OnClickListener extraClickListener = new KonutSubmitListener(this);
    View.OnClickListener dateClickListener = new KonutDateClickListener(this);

}

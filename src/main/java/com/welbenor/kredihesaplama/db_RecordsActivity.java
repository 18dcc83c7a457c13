/*
 * Shows the saved loan records in a list, with a banner ad and an options menu. reloadRecords
 * copies every LoanRecord from ContactsDbHelper into the records list and binds it through
 * RecordAdapter; it runs in onCreate and again in onResume. The menu opens the store listing,
 * sends a request e-mail or opens otherapp. It can also delete every record, but only after a
 * confirmation dialog whose positive button is handled by RecordsClearConfirmListener. The ad is
 * loaded in onCreate and destroyed in onDestroy.
 */
package com.welbenor.kredihesaplama;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class db_RecordsActivity extends Activity {

    /**
     * The list is reused across reloads; reloadRecords clears it before refilling, so entries are
     * not duplicated.
     */
    ArrayList records = new ArrayList();
    ContactsDbHelper database;
    ListView listView;
    RecordAdapter adapter;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.options_menu_history, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.rate:
                try {
                    // Tries the market: URI first. If no activity handles it, the
                    // ActivityNotFoundException branch opens the same listing over http.
                    startActivity(new Intent(Intent.ACTION_VIEW)
                            .setData(Uri
                                    .parse("market://details?id=com.welbenor.kredihesaplama")));
                } catch (android.content.ActivityNotFoundException anf) {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=com.welbenor.kredihesaplama")));
                }
                return true;
            case R.id.request:
                /** Sends a request e-mail, preferring a Gmail client when one is installed */
                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                i.putExtra(android.content.Intent.EXTRA_EMAIL,
                        new String[]{"support@example.com"});
                i.putExtra(android.content.Intent.EXTRA_SUBJECT,
                        getResources().getText(R.string.subject_email));
                i.setType("text/plain");
                List<ResolveInfo> matches = getPackageManager()
                        .queryIntentActivities(i, 0);
                ResolveInfo best = null;
                // Among the apps that accept the plain-text send intent, the loop keeps the last
                // one whose package name ends in ".gm" or whose class name contains "gmail". With
                // no match the intent stays implicit and the system resolves it.
                for (final ResolveInfo info : matches)
                    if (info.activityInfo.packageName.endsWith(".gm")
                            || info.activityInfo.name.toLowerCase().contains(
                            "gmail"))
                        best = info;
                if (best != null)
                    i.setClassName(best.activityInfo.packageName,
                            best.activityInfo.name);
                startActivity(i);

                return true;
            case R.id.otherapp:
                /** Opens the list of other apps */
                Intent inte = new Intent(this, otherapp.class);
                startActivity(inte);
                // Applies the back_out and back_in animations to the switch into otherapp.
                overridePendingTransition(R.anim.back_out, R.anim.back_in);
                return true;
            case R.id.clearall:
                /**
                 * To delete all the past records
                 */
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Delete?");
                builder.setMessage(R.string.r_you_sure_d_all);
                // A null listener means Cancel just closes the dialog.
                builder.setNegativeButton(R.string.cancel, null);
                // Records are deleted only in RecordsClearConfirmListener, after the user
                // confirms.
                builder.setPositiveButton(R.string.ok,
                        new RecordsClearConfirmListener(this));
                builder.show();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Rebuilds the list from the database. It opens a new ContactsDbHelper and copies each row's
     * id, title, amount, duration, interest and net into a fresh LoanRecord. It then closes the
     * helper and binds a new RecordAdapter, so listView must already be assigned.
     */
    public void reloadRecords() {

        records.clear();

        database = new ContactsDbHelper(this);
        ArrayList<LoanRecord> contacts = database.getContacts();

        for (int i = 0; i < contacts.size(); i++) {

            int id = contacts.get(i).getRecordId();
            String title = contacts.get(i).getTitle();
            String amount = contacts.get(i).getAmount();
            String duration = contacts.get(i).getDuration();
            String rate = contacts.get(i).getInterest();
            String value = contacts.get(i).getNet();
            LoanRecord contact = new LoanRecord();
            contact.setRecordId(id);
            contact.setTitle(title);
            contact.setDuration(duration);
            contact.setInterest(rate);
            contact.setNet(value);
            contact.setAmount(amount);
            records.add(contact);

        }
        // The helper is closed once all rows are copied and before the adapter is built.
        database.close();

        adapter = new RecordAdapter(db_RecordsActivity.this, this,
                R.layout.listview_row, records);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.db_recordsactivity);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        // The ad is paused and resumed right after loadAd in this same method, and destroyed in
        // onDestroy.
        if (mAdView != null) {
            mAdView.pause();
        }
        if (mAdView != null) {
            mAdView.resume();
        }
        ActionBar actionBar = getActionBar();

        actionBar.setTitle(R.string.history_title);
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setHomeButtonEnabled(false);

        try {

            // Any exception while finding the list or loading records is logged under the tag
            // "some error" and does not end onCreate.
            listView = (ListView) findViewById(R.id.list);
            listView.setItemsCanFocus(false);
            reloadRecords();

        } catch (Exception e) {
            Log.e("some error", "" + e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the screen, so newly stored records appear. On first start
        // this runs right after the load in onCreate.
        reloadRecords();
    }


    @Override
    protected void onDestroy() {
        // The ad view is looked up again because onCreate kept it only in a local variable; it is
        // destroyed before super.onDestroy.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}

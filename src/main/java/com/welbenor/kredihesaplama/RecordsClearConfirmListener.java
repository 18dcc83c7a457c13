/*
 * Positive-button handler for the clear-all dialog. It deletes every stored contact through a new
 * ContactsDbHelper, then starts a fresh db_RecordsActivity and finishes the current one, so the
 * list is rebuilt empty. The which argument is not checked.
 */
package com.welbenor.kredihesaplama;

import android.content.DialogInterface;
import android.content.Intent;

class RecordsClearConfirmListener implements android.content.DialogInterface.OnClickListener {

    final db_RecordsActivity activity;

    RecordsClearConfirmListener(db_RecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new ContactsDbHelper(activity.getApplicationContext())
                .deleteAllContacts();
        Intent inte = new Intent(activity.getApplicationContext(),
                db_RecordsActivity.class);
        activity.startActivity(inte);
        activity.finish();
    }

}

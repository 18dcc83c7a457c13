/*
 * Deletes the saved record whose id is stored as the clicked view's tag, using a fresh
 * ContactsDbHelper, then calls the records activity's onResume again.
 */
package com.welbenor.kredihesaplama;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {

	DeleteClickListener(final RecordAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {

		   // The tag is the int set by RecordAdapter.getView; going through toString and parseInt
		   // turns it back into an id.
		   int id=Integer.parseInt(view.getTag().toString());
	        ContactsDbHelper dbHelper = new ContactsDbHelper(adapter.context.getApplicationContext());

	        dbHelper.deleteContact(id);
	        adapter.recordsActivity.onResume();
	}

	final RecordAdapter adapter;
}

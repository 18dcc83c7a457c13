/*
 * Tests the saved-calculations screen: records are written through ContactsDbHelper before the
 * screen opens from the main menu, then they are removed row by row, by clear all, or by id on the
 * helper. list() is called again after each change, so the counts and rows it reads reflect the
 * current adapter.
 */
package com.welbenor.kredihesaplama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

	/**
	 * Records are inserted in argument order, and the tests expect the list to show them in that
	 * order.
	 */
	static db_RecordsActivity openWith(String... titles) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		for (String title : titles)
			new ContactsDbHelper(main).addContact(new LoanRecord(title, "amount", "duration", "interest", "net"));
		shadowOf(main).clickMenuItem(R.id.last_calcs);
		return ConsumerLoanTest.next(main);
	}

	static ListView list(db_RecordsActivity records) {
		ListView list = (ListView) records.findViewById(R.id.list);
		shadowOf(list).populateItems();
		return list;
	}

	@Test
	public void deleteButtonRemovesThatRecordAndListsTheRest() {
		db_RecordsActivity records = openWith("Konut Kredisi", "Rotatif Kredi", "İskonto");
		// A positive height shows the list was laid out with room on screen.
		assertTrue(records.findViewById(R.id.list).getHeight() > 0);
		ListView list = list(records);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("Rotatif Kredi", ((TextView) list.getChildAt(1).findViewById(R.id.user_name_txt)).getText().toString());

		// Deleting the middle row leaves two, and the former third record moves up to position 1.
		list.getChildAt(1).findViewById(R.id.btn_delete).performClick();
		list = list(records);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("İskonto", ((TextView) list.getChildAt(1).findViewById(R.id.user_name_txt)).getText().toString());
	}

	@Test
	public void deletingAnUnknownIdKeepsEveryRecord() {
		db_RecordsActivity records = openWith("Konut Kredisi");
		// An id with no record deletes nothing and throws nothing.
		new ContactsDbHelper(records).deleteContact(9999);
		assertEquals(1, new ContactsDbHelper(records).getContacts().size());
	}

	@Test
	public void clearAllAsksFirstAndOkEmptiesTheList() {
		db_RecordsActivity records = openWith("Konut Kredisi", "Rotatif Kredi");
		shadowOf(records).clickMenuItem(R.id.clearall);
		AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
		// Negative closes the dialog without deleting, so both records remain.
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, new ContactsDbHelper(records).getContacts().size());

		shadowOf(records).clickMenuItem(R.id.clearall);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Positive empties the records and restarts the screen: the old instance finishes, and the
		// next started intent opens a new one with no rows.
		assertTrue(records.isFinishing());
		db_RecordsActivity reopened = ConsumerLoanTest.next(records);
		assertEquals(0, list(reopened).getAdapter().getCount());
	}
}

package com.welbenor.kredihesaplama;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

/**
 * SQLite helper for the "contacts" table, which stores saved loan records; the column names do not
 * match the loan fields they hold.
 */
public class ContactsDbHelper extends SQLiteOpenHelper
{
  /**
   * Shared list reused by every getContacts call, so callers get the same instance and it is
   * cleared on each read.
   */
  private final ArrayList contacts = new ArrayList();

  public ContactsDbHelper(Context context)
  {
    // Database file "contactsManager" at schema version 1; raising the version runs onUpgrade,
    // which drops all saved rows.
    super(context, "contactsManager", null, 1);
  }

  /**
   * Returns every row as a LoanRecord. On any exception it logs and returns whatever rows were
   * added before the failure.
   */
  public ArrayList getContacts()
  {
    try
    {
      // Cleared first so that repeated calls do not append duplicates to the shared list.
      this.contacts.clear();
      SQLiteDatabase localSQLiteDatabase = getWritableDatabase();
      Cursor localCursor = localSQLiteDatabase.rawQuery("SELECT  * FROM contacts", null);
      // moveToFirst is false on an empty table, so the loop is skipped and an empty list is
      // returned.
      if (localCursor.moveToFirst())
        do
        {
          LoanRecord localLoanRecord = new LoanRecord();
          // Column order follows the CREATE TABLE statement: id, name, phone_number, email, detay,
          // sonuc.
          localLoanRecord.setRecordId(Integer.parseInt(localCursor.getString(0)));
          localLoanRecord.setTitle(localCursor.getString(1));
          localLoanRecord.setAmount(localCursor.getString(2));
          localLoanRecord.setDuration(localCursor.getString(3));
          localLoanRecord.setInterest(localCursor.getString(4));
          localLoanRecord.setNet(localCursor.getString(5));
          this.contacts.add(localLoanRecord);
        }
        while (localCursor.moveToNext());
      localCursor.close();
      localSQLiteDatabase.close();
      ArrayList localArrayList = this.contacts;
      return localArrayList;
    }
    catch (Exception localException)
    {
      Log.e("all_contact", "" + localException);
    }
    return this.contacts;
  }

  /**
   * Deletes the row whose primary key equals the given id; an unknown id deletes nothing.
   */
  public void deleteContact(int paramInt)
  {
    SQLiteDatabase localSQLiteDatabase = getWritableDatabase();
    localSQLiteDatabase.delete("contacts", "id = ?", new String[] { String.valueOf(paramInt) });
    localSQLiteDatabase.close();
  }

  /**
   * Column mapping must stay in step with the getters read back in getContacts.
   */
  public void addContact(LoanRecord paramLoanRecord)
  {
    SQLiteDatabase localSQLiteDatabase = getWritableDatabase();
    ContentValues localContentValues = new ContentValues();
    localContentValues.put("name", paramLoanRecord.getTitle());
    localContentValues.put("phone_number", paramLoanRecord.getAmount());
    localContentValues.put("email", paramLoanRecord.getDuration());
    localContentValues.put("detay", paramLoanRecord.getInterest());
    localContentValues.put("sonuc", paramLoanRecord.getNet());
    // The id is left out so SQLite assigns the next INTEGER PRIMARY KEY value.
    localSQLiteDatabase.insert("contacts", null, localContentValues);
    localSQLiteDatabase.close();
  }

  /**
   * A null where clause removes every row in the table.
   */
  public void deleteAllContacts()
  {
    SQLiteDatabase localSQLiteDatabase = getWritableDatabase();
    localSQLiteDatabase.delete("contacts", null, null);
    localSQLiteDatabase.close();
  }

  public void onCreate(SQLiteDatabase paramSQLiteDatabase)
  {
    paramSQLiteDatabase.execSQL("CREATE TABLE contacts(id INTEGER PRIMARY KEY,name TEXT,phone_number TEXT,email TEXT,detay TEXT,sonuc TEXT)");
  }

  /**
   * Any version change discards all stored records and recreates an empty table.
   */
  public void onUpgrade(SQLiteDatabase paramSQLiteDatabase, int paramInt1, int paramInt2)
  {
    paramSQLiteDatabase.execSQL("DROP TABLE IF EXISTS contacts");
    onCreate(paramSQLiteDatabase);
  }
}

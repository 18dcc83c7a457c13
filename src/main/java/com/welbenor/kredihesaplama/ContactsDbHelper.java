/*
 * Stores loan records in one SQLite table named contacts and reads them back as LoanRecord
 * objects. Each public method opens the database with getWritableDatabase, runs one query, insert
 * or delete, and closes it again, so calls share no open handle. Column names do not match the
 * record fields: name holds the title, phone_number the amount, email the duration, detay the
 * interest and sonuc the net result.
 */
package com.welbenor.kredihesaplama;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class ContactsDbHelper extends SQLiteOpenHelper
{
  /**
   * Reused across calls: each getContacts call clears and refills this same list, so a list
   * returned earlier changes on the next call.
   */
  private final ArrayList contacts = new ArrayList();

  public ContactsDbHelper(Context context)
  {
    // Database name and schema version 1; raising the version makes onUpgrade drop and recreate
    // the table.
    super(context, "contactsManager", null, 1);
  }

  /**
   * Columns are read by position in table order (id, name, phone_number, email, detay, sonuc), so
   * the CREATE statement's column order must match these indexes. An empty table returns an empty
   * list. On any exception the error is logged and the rows collected so far are returned.
   */
  public ArrayList getContacts()
  {
    try
    {
      this.contacts.clear();
      SQLiteDatabase db = getWritableDatabase();
      Cursor cursor = db.rawQuery("SELECT  * FROM contacts", null);
      if (cursor.moveToFirst())
        do
        {
          LoanRecord record = new LoanRecord();
          record.setRecordId(Integer.parseInt(cursor.getString(0)));
          record.setTitle(cursor.getString(1));
          record.setAmount(cursor.getString(2));
          record.setDuration(cursor.getString(3));
          record.setInterest(cursor.getString(4));
          record.setNet(cursor.getString(5));
          this.contacts.add(record);
        }
        while (cursor.moveToNext());
      cursor.close();
      db.close();
      return this.contacts;
    }
    catch (Exception e)
    {
      Log.e("all_contact", "" + e);
    }
    return this.contacts;
  }

  public void deleteContact(int id)
  {
    SQLiteDatabase db = getWritableDatabase();
    db.delete("contacts", "id = ?", new String[] { String.valueOf(id) });
    db.close();
  }

  public void addContact(LoanRecord record)
  {
    SQLiteDatabase db = getWritableDatabase();
    ContentValues values = new ContentValues();
    values.put("name", record.getTitle());
    values.put("phone_number", record.getAmount());
    values.put("email", record.getDuration());
    values.put("detay", record.getInterest());
    values.put("sonuc", record.getNet());
    db.insert("contacts", null, values);
    db.close();
  }

  public void deleteAllContacts()
  {
    SQLiteDatabase db = getWritableDatabase();
    db.delete("contacts", null, null);
    db.close();
  }

  public void onCreate(SQLiteDatabase db)
  {
    db.execSQL("CREATE TABLE contacts(id INTEGER PRIMARY KEY,name TEXT,phone_number TEXT,email TEXT,detay TEXT,sonuc TEXT)");
  }

  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
  {
    // Upgrading discards every saved record, because the table is dropped before it is recreated.
    db.execSQL("DROP TABLE IF EXISTS contacts");
    onCreate(db);
  }
}

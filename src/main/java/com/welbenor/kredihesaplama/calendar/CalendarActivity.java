/*
 * Shows a date picker set to the date it was started with, and returns at the first change, so one
 * tap on a day both picks the date and closes the screen.
 */
package com.welbenor.kredihesaplama.calendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.DatePicker;

import com.welbenor.kredihesaplama.R;

import java.util.Calendar;

/**
 * Date picker opened with the "time" extra (epoch ms); the picked date goes back as RESULT_OK
 * under the same key.
 */
public class CalendarActivity extends Activity implements DatePicker.OnDateChangedListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calendar);
		Calendar date = Calendar.getInstance();
		// The current time is the fallback, so with no "time" extra the picker opens on today.
		date.setTimeInMillis(getIntent().getLongExtra("time", date.getTimeInMillis()));
		((DatePicker) findViewById(R.id.datePicker)).init(date.get(Calendar.YEAR),
				date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), this);
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int month, int day) {
		Calendar date = Calendar.getInstance();
		// clear() drops the time of day, so the result is midnight of the picked day in the
		// default zone.
		date.clear();
		date.set(year, month, day);
		setResult(RESULT_OK, new Intent().putExtra("time", date.getTimeInMillis()));
		finish();
	}
}

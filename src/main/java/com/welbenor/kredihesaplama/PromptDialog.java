package com.welbenor.kredihesaplama;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Asks the user to rate the app. Its three buttons are never (not shown again), rate now (opens
 * the store page, not shown again) and later (closed, shown again at a later start).
 */
public class PromptDialog {

	final Activity activity;
	/**
	 * Resource ids set by setDialogTexts; call it before show().
	 */
	int title, message, rateNow, later, never;

	public PromptDialog(Activity activity) {
		this.activity = activity;
	}

	public void setDialogTexts(int title, int message, int rateNow, int later, int never) {
		this.title = title;
		this.message = message;
		this.rateNow = rateNow;
		this.later = later;
		this.never = never;
	}

	public void show() {
		SharedPreferences prefs = activity.getSharedPreferences("rate_prompt", Context.MODE_PRIVATE);
		// Once "dont_show_again" is true, the prompt never shows again, whether rate now or never
		// set it.
		if (prefs.getBoolean("dont_show_again", false))
			return;
		// One editor is shared by all three buttons; only handleClick commits it.
		SharedPreferences.Editor editor = prefs.edit();
		new AlertDialog.Builder(activity)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(rateNow, new ConfirmContextClickListener(this, editor, activity))
				.setNeutralButton(later, new ConfirmEditorClickListener(this, editor, System.currentTimeMillis()))
				.setNegativeButton(never, new ConfirmClickListener(this, editor))
				.show();
	}

	void handleClick(SharedPreferences.Editor editor, DialogInterface dialog) {
		// commit() writes synchronously, so the flag is stored before the dialog closes.
		editor.putBoolean("dont_show_again", true).commit();
		dialog.dismiss();
	}

	void handleClickWithContext(SharedPreferences.Editor editor, DialogInterface dialog, Context context) {
		try {
			// Falls back to the store web page when no app handles the market link.
			context.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=com.welbenor.kredihesaplama")));
		} catch (ActivityNotFoundException anfe) {
			context.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("http://play.google.com/store/apps/details?id=com.welbenor.kredihesaplama")));
		}
		handleClick(editor, dialog);
	}

	/**
	 * Later: only closes the dialog, so the next start asks again. The value is when it was put
	 * off.
	 */
	void handleClickWithValue(SharedPreferences.Editor editor, DialogInterface dialog, long value) {
		dialog.dismiss();
	}
}

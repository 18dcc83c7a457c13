/*
 * Static helpers shared by the loan screens: date formatting, string storage in the app's default
 * SharedPreferences, starting activities for a result, screen-width arithmetic and loading the
 * bundled fonts. No method keeps state, so every caller passes a Context or Activity on each call.
 */
package com.welbenor.kredihesaplama;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppUtils {

    public static String formatDate(long timeInMillions, String format) {
        // Uses the device's default locale, so month names from patterns such as "dd MMM yyyy"
        // follow the user's language. A new formatter is built on every call.
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(
                timeInMillions));
    }

    public static String getPreference(Context context, String name,
                                       String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(
                name, defaultValue);
    }

    public static void startForResult(Activity context, Intent intent,
                                      int requestCode) {
        context.startActivityForResult(intent, requestCode);
    }

    public static void savePreference(Context context, String name, String value) {
        SharedPreferences.Editor editable = PreferenceManager.getDefaultSharedPreferences(context)
                .edit();
        editable.putString(name, value);
        // commit writes synchronously, and its boolean result is ignored here.
        editable.commit();
    }

    public static void logException(Exception e) {
        e.printStackTrace();
    }

    public static int getScreenWidth(Context context) {
        int width;
        try {
            width = context.getResources().getDisplayMetrics().widthPixels;
        } catch (Exception e) {
            logException(e);
            // Falls back to 480 pixels whenever the display metrics cannot be read.
            width = 480;
        }
        return width;
    }

    public static int getWidthPercent(Context context, int percent) {
        // Integer arithmetic truncates the result: a 1080-pixel screen at 25 percent gives
        // 1080*25/100 = 270.
        return (int) (getScreenWidth(context) * percent / 100);
    }

    public static Typeface loadRegularFont(Context context) {
        // Each call reads the font file from assets again and returns a new Typeface.
        return Typeface.createFromAsset(context.getAssets(),
                "MyriadPro-Regular.otf");
    }

    public static Typeface loadSemiboldFont(Context context) {
        return Typeface.createFromAsset(context.getAssets(),
                "MyriadPro-Semibold.otf");
    }
}

/*
 * Holds an icon view and two text views for one list row.
 */
package com.welbenor.kredihesaplama;

import android.widget.ImageView;
import android.widget.TextView;

class ListItemViews {// Holder pattern

	public ImageView icon;

	public TextView title;

	public TextView subtitle;

}

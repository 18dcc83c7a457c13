/*
 * Stand-in for ActionBarSherlock's action bar, under the short name the app's screens use,
 * on the platform's own ActionBar.
 */
package com.actionbarsherlock.a;

import android.app.ActionBar;

public class a_2 {
	private final ActionBar bar;

	a_2(ActionBar bar) {
		this.bar = bar;
	}

	/** Title from a string resource. */
	public void a(int title) {
		bar.setTitle(title);
	}

	/** Navigation mode; 0 is the standard one. */
	public void b(int mode) {
		bar.setNavigationMode(mode);
	}

	/** Whether the home item is clickable. */
	public void b(boolean enabled) {
		bar.setHomeButtonEnabled(enabled);
	}

	/** Whether the home item shows the up arrow. */
	public void a(boolean showUp) {
		bar.setDisplayHomeAsUpEnabled(showUp);
	}
}

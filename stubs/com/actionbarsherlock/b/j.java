/*
 * Stand-in for ActionBarSherlock's menu item, under the short name the app's screens use; it
 * wraps the platform's own MenuItem.
 */
package com.actionbarsherlock.b;

import android.view.MenuItem;

public class j {
	private final MenuItem item;

	public j(MenuItem item) {
		this.item = item;
	}

	/** The item's id. */
	public int c() {
		return item.getItemId();
	}
}

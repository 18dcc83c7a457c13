/*
 * Stand-in for ActionBarSherlock's menu, under the short name the app's screens use; it wraps
 * the platform's own Menu.
 */
package com.actionbarsherlock.b;

import android.view.Menu;

public class f {
	final Menu menu;

	public f(Menu menu) {
		this.menu = menu;
	}
}

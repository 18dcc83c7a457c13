/*
 * Stand-in for ActionBarSherlock's menu inflater, on the platform's own MenuInflater.
 */
package com.actionbarsherlock.b;

import android.view.MenuInflater;

public class d {
	private final MenuInflater inflater;

	public d(MenuInflater inflater) {
		this.inflater = inflater;
	}

	/** Inflates a menu resource into the given menu. */
	public void a(int menuRes, f menu) {
		inflater.inflate(menuRes, menu.menu);
	}
}

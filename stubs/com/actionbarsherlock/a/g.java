/*
 * Stand-in for ActionBarSherlock's activity base, under the short name the app's screens extend.
 * It runs on the platform's own Activity: b() is the action bar, c() the menu inflater, and the
 * platform's menu callbacks are handed to a(f) and a(j).
 */
package com.actionbarsherlock.a;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

import com.actionbarsherlock.b.d;
import com.actionbarsherlock.b.f;
import com.actionbarsherlock.b.j;

public class g extends Activity {

	public a_2 b() {
		return new a_2(getActionBar());
	}

	public d c() {
		return new d(getMenuInflater());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return a(new f(menu));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return a(new j(item));
	}

	public boolean a(f menu) {
		return false;
	}

	public boolean a(j item) {
		return false;
	}
}

/*
 * Checks the options menus and back handling across the calculator screens: each screen is built
 * directly, a menu item is clicked, and the intent it starts is reduced to a string that can be
 * compared. checkItems covers the shared rate, request, other-apps, last-calculations and home
 * items, and checkInfoAndBack covers the info dialog and the back press that returns to a parent
 * screen. Because the shadow hands out started intents one at a time, every helper reads exactly
 * one intent per click, in click order.
 */
package com.welbenor.kredihesaplama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {

	/**
	 * Builds the screen through the full create, start and resume cycle with no intent extras.
	 */
	static <T extends Activity> T start(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	/**
	 * Returns the target class name, or for an intent with no component the scheme and action; an
	 * intent with no data has a null scheme, so a send intent reads as null followed by the
	 * action.
	 */
	static String started(Activity from) {
		Intent next = shadowOf(from).getNextStartedActivity();
		return next.getComponent() != null ? next.getComponent().getClassName() : next.getScheme() + " " + next.getAction();
	}

	/** Rate, request, other apps and, where offered, last calculations; then the home item. */
	static void checkItems(Activity screen, boolean lastCalcs, Class<?> home) {
		ShadowActivity shadow = shadowOf(screen);
		shadow.clickMenuItem(R.id.rate);
		assertEquals("market " + Intent.ACTION_VIEW, started(screen));
		shadow.clickMenuItem(R.id.request);
		assertEquals("null " + Intent.ACTION_SEND, started(screen));
		shadow.clickMenuItem(R.id.otherapp);
		assertEquals(otherapp.class.getName(), started(screen));
		if (lastCalcs) {
			shadow.clickMenuItem(R.id.last_calcs);
			assertEquals(db_RecordsActivity.class.getName(), started(screen));
		}
		// With home null the home item must finish the screen; otherwise it must start the given
		// class, which varies by screen between MainActivity, Taksitli_ticari and
		// TuketiciKredileri_Konut.
		shadow.clickMenuItem(android.R.id.home);
		if (home == null)
			assertTrue(screen.isFinishing());
		else
			assertEquals(home.getName(), started(screen));
	}

	/**
	 * Checks that the info item opens a dialog whose infotext view shows the given string, then
	 * that back starts the parent screen instead of only closing this one.
	 */
	static void checkInfoAndBack(Activity screen, int infoText, Class<?> parent) {
		shadowOf(screen).clickMenuItem(R.id.info);
		assertEquals(screen.getString(infoText),
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.infotext)).getText().toString());
		screen.onBackPressed();
		Intent back = shadowOf(screen).getNextStartedActivity();
		assertEquals(parent.getName(), back.getComponent().getClassName());
		// FLAG_ACTIVITY_CLEAR_TOP must be set, so returning to the parent clears the screens above
		// an existing parent instead of stacking a new copy.
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void optionsMenuOnTheFormScreens() {
		Activity konut = start(TuketiciKredileri_Konut.class);
		checkItems(konut, true, MainActivity.class);
		checkInfoAndBack(konut, R.string.TTinfotext, MainActivity.class);
		Activity taksitli = start(Taksitli_ticari.class);
		checkItems(taksitli, true, MainActivity.class);
		checkInfoAndBack(taksitli, R.string.TTinfotext, MainActivity.class);
		Activity rotatif = start(Rotatif.class);
		checkItems(rotatif, true, Taksitli_ticari.class);
		checkInfoAndBack(rotatif, R.string.BCHinfotext, Taksitli_ticari.class);
		Activity discount = start(iskonto.class);
		checkItems(discount, true, Taksitli_ticari.class);
		checkInfoAndBack(discount, R.string.iskontoinfotext, Taksitli_ticari.class);
		// Deposit is checked only for last calculations and request; its other menu items are not
		// asserted here.
		Deposit deposit = start(Deposit.class);
		shadowOf(deposit).clickMenuItem(R.id.last_calcs);
		assertEquals(db_RecordsActivity.class.getName(), started(deposit));
		shadowOf(deposit).clickMenuItem(R.id.request);
		assertEquals("null " + Intent.ACTION_SEND, started(deposit));
	}

	@Test
	public void detailedMenuOnTheDetailAndScheduleScreens() {
		checkItems(start(LoanDetailsActivity.class), true, TuketiciKredileri_Konut.class);
		checkItems(start(LoanDetailsActivity_b.class), true, Taksitli_ticari.class);
		checkItems(start(LoanDetailsActivity_dif.class), true, TuketiciKredileri_Konut.class);
		// LoanDetailsActivity_kb is the one detail screen whose home item finishes it instead of
		// starting a parent.
		checkItems(start(LoanDetailsActivity_kb.class), true, null);
		checkItems(start(LoanDetailsActivity_ko.class), true, TuketiciKredileri_Konut.class);
		// Builds the loanDet extra that LoanPaymentActivity is started with: a JSON object holding
		// amount 10000, 12 terms, rate 10.0, dateMillis 0 and a LoanCalculator made from the same
		// values, serialized by Gson.
		String loan = "{\"amount\":10000,\"terms\":12,\"rate\":10.0,\"dateMillis\":0,\"loan\":"
				+ new Gson().toJson(new LoanCalculator(10000, 12, 10, new Date(0))) + "}";
		Intent intent = new Intent().putExtra("isMonthly", true).putExtra("loanDet", loan);
		checkItems(Robolectric.buildActivity(LoanPaymentActivity.class, intent).setup().get(), true,
				TuketiciKredileri_Konut.class);
	}

	@Test
	public void historyMenuOnTheRecordsScreen() {
		db_RecordsActivity records = start(db_RecordsActivity.class);
		shadowOf(records).clickMenuItem(R.id.rate);
		assertEquals("market " + Intent.ACTION_VIEW, started(records));
		shadowOf(records).clickMenuItem(R.id.request);
		assertEquals("null " + Intent.ACTION_SEND, started(records));
		shadowOf(records).clickMenuItem(R.id.otherapp);
		assertEquals(otherapp.class.getName(), started(records));
		// Clear all first asks for confirmation; only the dialog's message is checked here and no
		// button is pressed.
		shadowOf(records).clickMenuItem(R.id.clearall);
		assertEquals(records.getString(R.string.r_you_sure_d_all),
				((TextView) ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(android.R.id.message)).getText().toString());
	}

	@Test
	public void backOnTheMainScreenNeedsTwoPressesWithinTwoSeconds() {
		MainActivity main = start(MainActivity.class);
		// The first press only shows the ikigeribas toast and keeps the screen open.
		main.onBackPressed();
		assertFalse(main.isFinishing());
		assertEquals(main.getString(R.string.ikigeribas), ShadowToast.getTextOfLatestToast());
		// Advancing the main looper by 2.1 seconds lets the two-second window lapse, so the next
		// press counts as a first press again; the third press, with no time advanced, falls
		// inside the window and finishes the screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		main.onBackPressed();
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}
}

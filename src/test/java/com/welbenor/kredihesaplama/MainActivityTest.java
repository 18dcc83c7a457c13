/*
 * Drives the launch screen under Robolectric: each test builds MainActivity through setup(), then
 * checks its title, its two entry buttons, its options-menu items and the rate prompt it opens on
 * start. Screen changes are read from the shadow's queue of started intents, one
 * getNextStartedActivity() call per click, so the checks must follow the clicks in the same order.
 * The rate-prompt tests build the screen more than once in one test, so what the first answer
 * stores decides whether a later build shows the prompt again.
 */
package com.welbenor.kredihesaplama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void launcherStartsMainWithEntriesTitleAndRatePrompt() {
		// Asks the package manager for the launcher intent, so the test fails if the launcher
		// entry no longer resolves to MainActivity.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.welbenor.kredihesaplama");
		MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		assertEquals("Kredi Hesaplama", main.getActionBar().getTitle());
		assertTrue(main.findViewById(R.id.tuketici_img_button).isShown());
		assertTrue(main.findViewById(R.id.ticari_img_button).isShown());
		// The prompt is already showing after setup() with no click, so it is opened while the
		// screen is created or started.
		AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
		assertNotNull(prompt);
		assertTrue(prompt.isShowing());
	}

	@Test
	public void menuItemsAndEntriesDoTheirJobs() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowActivity shadow = shadowOf(main);

		// Each menu click queues one started intent, and reading them in click order pairs each
		// item with its target screen or action.
		shadow.clickMenuItem(R.id.info);
		assertEquals(main.getString(R.string.maininfotext),
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.infotext)).getText().toString());
		shadow.clickMenuItem(R.id.rate);
		assertEquals("market://details?id=com.welbenor.kredihesaplama", shadow.getNextStartedActivity().getDataString());
		shadow.clickMenuItem(R.id.request);
		assertEquals(Intent.ACTION_SEND, shadow.getNextStartedActivity().getAction());
		shadow.clickMenuItem(R.id.otherapp);
		// otherapp and db_RecordsActivity are started by explicit component, so they are checked
		// by class name rather than by action.
		assertEquals(otherapp.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		shadow.clickMenuItem(R.id.last_calcs);
		assertEquals(db_RecordsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

		main.findViewById(R.id.tuketici_img_button).performClick();
		assertEquals(TuketiciKredileri_Konut.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		main.findViewById(R.id.ticari_img_button).performClick();
		assertEquals(Taksitli_ticari.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	@Config(qualifiers = "ko")
	public void commercialEntryOpensDepositInKorean() {
		// Under the ko qualifier the commercial button leads to Deposit instead of
		// Taksitli_ticari.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.ticari_img_button).performClick();
		assertEquals(Deposit.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	/** Starts the main screen and presses one button of its rate prompt. */
	static MainActivity answerPrompt(int button) {
		// Clears the recorded dialogs first, so getLatestDialog() returns this build's prompt and
		// not one left from an earlier build in the same test.
		ShadowDialog.reset();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(prompt.isShowing());
		prompt.getButton(button).performClick();
		// Runs the main-looper tasks posted by the click, such as the dismissal, before the prompt
		// is checked as closed.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(prompt.isShowing());
		return main;
	}

	@Test
	public void ratePromptComesBackAfterLaterButNotAfterRateOrNever() {
		// The neutral answer stores no final choice: the next call asserts that the prompt shows
		// again on a fresh build.
		answerPrompt(DialogInterface.BUTTON_NEUTRAL);
		MainActivity main = answerPrompt(DialogInterface.BUTTON_POSITIVE);
		assertEquals("market://details?id=com.welbenor.kredihesaplama", shadowOf(main).getNextStartedActivity().getDataString());
		// After the positive answer, a fresh build must open no dialog at all, so the choice
		// outlives the activity instance.
		ShadowDialog.reset();
		Robolectric.buildActivity(MainActivity.class).setup();
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void ratePromptNeverAgain() {
		// The negative answer also stores a final choice, so the next build shows no prompt.
		answerPrompt(DialogInterface.BUTTON_NEGATIVE);
		ShadowDialog.reset();
		Robolectric.buildActivity(MainActivity.class).setup();
		assertNull(ShadowDialog.getLatestDialog());
	}
}

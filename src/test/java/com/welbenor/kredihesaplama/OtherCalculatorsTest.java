/*
 * Exercises Rotatif, iskonto and Deposit through their forms: fields are filled, the calculate
 * button is pressed by its visible text, and the shown results, field errors, toasts and saved
 * records are compared with fixed figures. Rotatif and iskonto are reached through Spinner1 on the
 * commercial form and switch to each other through Spinner2, while Deposit is reached from the
 * main screen's commercial button under locales that route there. Locale qualifiers change the
 * number format of the results, and for Rotatif the tr figures add 5% on top of the interest.
 */
package com.welbenor.kredihesaplama;

import static com.welbenor.kredihesaplama.CommercialLoanTest.select;
import static com.welbenor.kredihesaplama.ConsumerLoanTest.next;
import static com.welbenor.kredihesaplama.ConsumerLoanTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class OtherCalculatorsTest {

	/** Presses the button that shows the given text, as a user would. */
	static void press(Activity screen, int textId) {
		// Searches the whole window for views showing the string, so buttons with no known id can
		// be found; the first match is clicked, so the text has to be unique on the screen.
		ArrayList<View> found = new ArrayList<View>();
		screen.getWindow().getDecorView().findViewsWithText(found, screen.getString(textId), View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
	}

	static void fill(Activity screen, int id, String value) {
		((EditText) screen.findViewById(id)).setText(value);
	}

	/**
	 * Position 2 of Spinner1 leads to Rotatif and position 3 to iskonto, as the tests below rely
	 * on; the screen it starts is returned.
	 */
	static <T extends Activity> T fromSpinner(int position) {
		Taksitli_ticari form = CommercialLoanTest.openForm();
		select(form, R.id.Spinner1, position);
		return next(form);
	}

	@Test
	public void revolvingCreditChargesDailyInterestAndChecksItsFields() {
		Rotatif rotatif = fromSpinner(2);
		press(rotatif, R.string.hesapla);
		// Pressing with every field empty marks the amount and rate fields, each with its own
		// error.
		assertEquals(rotatif.getText(R.string.hata_yok_kreditutari), ((EditText) rotatif.findViewById(R.id.edittxtkredimiktari)).getError());
		assertEquals(rotatif.getText(R.string.hata_yok_faiz_bch), ((EditText) rotatif.findViewById(R.id.edittxtfaizorani)).getError());
		fill(rotatif, R.id.edittxtfaizorani, "18");
		// With only the rate filled, the press gives a general error toast instead.
		press(rotatif, R.string.hesapla);
		assertEquals(rotatif.getString(R.string.hata_genel), ShadowToast.getTextOfLatestToast());

		fill(rotatif, R.id.edittxtkredimiktari, "10000");
		fill(rotatif, R.id.edittxtkredisuresi, "30");
		press(rotatif, R.string.hesapla);
		// 150.00 matches 10000 × 18% × 30/360; one successful calculation leaves one saved record.
		assertEquals("150.00", text(rotatif, R.id.total_payments_result));
		assertEquals(1, new ContactsDbHelper(rotatif).getContacts().size());

		// Spinner2 position 3 leads to iskonto and position 0 back to Taksitli_ticari.
		select(rotatif, R.id.Spinner2, 3);
		assertTrue(next(rotatif) instanceof iskonto);
		select(rotatif, R.id.Spinner2, 0);
		assertTrue(next(rotatif) instanceof Taksitli_ticari);
	}

	@Test
	@Config(qualifiers = "tr")
	public void revolvingCreditAddsTheTurkishTax() {
		Rotatif rotatif = fromSpinner(2);
		fill(rotatif, R.id.edittxtkredimiktari, "20000");
		fill(rotatif, R.id.edittxtfaizorani, "36");
		fill(rotatif, R.id.edittxtkredisuresi, "10");
		press(rotatif, R.string.hesapla);
		// 20000 × 36% × 10/360 is 200, and the expected 210,00 is that plus 5%, written with a
		// decimal comma under tr.
		assertEquals("210,00", text(rotatif, R.id.total_payments_result));
	}

	@Test
	public void discountShowsInterestTaxAndNetPayout() {
		iskonto discount = fromSpinner(3);
		fill(discount, R.id.edittxtfaizorani, "36");
		press(discount, R.string.hesapla);
		// A press that fails on its fields saves no record.
		assertEquals(discount.getText(R.string.hata_yok_kreditutari), ((EditText) discount.findViewById(R.id.edittxtkredimiktari)).getError());
		assertEquals(discount.getText(R.string.hata_yok_spotgun), ((EditText) discount.findViewById(R.id.edittxtkredisuresi)).getError());
		assertEquals(0, new ContactsDbHelper(discount).getContacts().size());

		fill(discount, R.id.edittxtkredimiktari, "10000");
		fill(discount, R.id.edittxtkredisuresi, "90");
		press(discount, R.string.hesapla);
		// The three figures agree: 41.28 is 5% of 825.69, and 10000 − 825.69 − 41.28 = 9133.03;
		// 825.69 also equals 900 (10000 × 36% × 90/360) divided by 1.09.
		assertEquals("825.69 TL dir", text(discount, R.id.total_payments_result));
		assertEquals("41.28 TL dir", text(discount, R.id.bsmv_result));
		assertEquals("9,133.03 TL dir", text(discount, R.id.netodenen_result));
		assertEquals(1, new ContactsDbHelper(discount).getContacts().size());

		select(discount, R.id.Spinner2, 2);
		assertTrue(next(discount) instanceof Rotatif);
	}

	static Deposit openDeposit() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.ticari_img_button).performClick();
		return next(main);
	}

	@Test
	@Config(qualifiers = "ko")
	public void depositCompoundsMonthlyOrSimplyAndKeepsTheChoice() {
		Deposit deposit = openDeposit();
		// Without the package that the hr test installs, the extra share button stays hidden.
		assertFalse(deposit.findViewById(R.id.btnWhatsapp).isShown());
		// Sharing before any calculation only shows the hesapyap toast.
		deposit.runshare(null);
		assertEquals(deposit.getString(R.string.hesapyap), ShadowToast.getTextOfLatestToast());
		deposit.findViewById(R.id.btnbch).performClick();
		assertEquals(deposit.getText(R.string.hata), deposit.periodInput.getError());

		// 1,000,000 at 12% for 12 months compounded monthly gives 1.01^12 = 1.126825, so 126825
		// gross; the net 107294 is 84.6% of that, rounded.
		fill(deposit, R.id.amounteditText, "1000000");
		fill(deposit, R.id.rateeditText, "12");
		fill(deposit, R.id.periodeditText, "12");
		deposit.findViewById(R.id.btnbch).performClick();
		assertEquals("126825", text(deposit, R.id.genel_brut));
		assertEquals("107294", text(deposit, R.id.genel_net));

		// Position 1 of s_compound with the year unit and a period of 1 gives 1,000,000 × 12% =
		// 120000; each calculation adds a record, so two exist afterwards.
		select(deposit, R.id.s_compound, 1);
		((RadioButton) deposit.findViewById(R.id.timeYear)).setChecked(true);
		fill(deposit, R.id.periodeditText, "1");
		deposit.findViewById(R.id.btnbch).performClick();
		assertEquals("120000", text(deposit, R.id.genel_brut));
		assertEquals(2, new ContactsDbHelper(deposit).getContacts().size());

		press(deposit, R.string.paylas);
		Intent chooser = shadowOf(deposit).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// A newly opened Deposit starts with lastPosition 1, so the compounding choice outlives
		// the activity.
		assertEquals(1, openDeposit().lastPosition);
	}

	@Test
	@Config(qualifiers = "hr")
	public void croatianDepositCompoundsAnnuallyAndSharesToWhatsapp() {
		PackageInfo whatsapp = new PackageInfo();
		whatsapp.packageName = "com.whatsapp";
		// Registers an app under that package name so Deposit shows its extra share button.
		shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsapp);
		Deposit deposit = openDeposit();
		fill(deposit, R.id.amounteditText, "1000");
		fill(deposit, R.id.rateeditText, "10");
		fill(deposit, R.id.periodeditText, "18");
		deposit.findViewById(R.id.btnbch).performClick();
		// 1000 at 10% for 18 months compounded annually is 1000 × 1.1^1.5 = 1153.69; the replace
		// chain swaps the period and comma of the hr format so the text compares as 1,153.69.
		assertEquals("1,153.69", text(deposit, R.id.marutity).replace('.', '#').replace(',', '.').replace('#', ','));
		assertTrue(deposit.findViewById(R.id.btnWhatsapp).isShown());
		press(deposit, R.string.whatsapp);
		Intent sent = shadowOf(deposit).getNextStartedActivity();
		// The share intent is aimed at that package and its text contains the maturity shown on
		// screen.
		assertEquals("com.whatsapp", sent.getPackage());
		assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(text(deposit, R.id.marutity)));
	}
}

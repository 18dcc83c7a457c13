/*
 * Robolectric tests for the Taksitli_ticari form opened by the main screen's ticari button. They
 * cover field checks, which detail screen opens for each locale and spinner position, edits on
 * that screen, the schedule, and values kept between visits. The calendar, dialog and next-screen
 * helpers come from ConsumerLoanTest, and each screen is built by hand from the intent the
 * previous one started.
 */
package com.welbenor.kredihesaplama;

import static com.welbenor.kredihesaplama.ConsumerLoanTest.editRow;
import static com.welbenor.kredihesaplama.ConsumerLoanTest.next;
import static com.welbenor.kredihesaplama.ConsumerLoanTest.pickDate;
import static com.welbenor.kredihesaplama.ConsumerLoanTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class CommercialLoanTest {

	/**
	 * Builds a new main screen on each call, so the form is created fresh and shows only what was
	 * saved before.
	 */
	static Taksitli_ticari openForm() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.ticari_img_button).performClick();
		return next(main);
	}

	/**
	 * The generic return lets callers assign whichever detail screen the form started:
	 * LoanDetailsActivity, LoanDetailsActivity_b or LoanDetailsActivity_dif.
	 */
	static <T extends Activity> T submit(Taksitli_ticari form, String amount, String terms, String rate) {
		form.amountField.setText(amount);
		form.durationField.setText(terms);
		form.rateField.setText(rate);
		form.findViewById(R.id.btnCalculateLoan).performClick();
		return next(form);
	}

	static void select(Activity screen, int spinnerId, int position) {
		((Spinner) screen.findViewById(spinnerId)).setSelection(position);
		// Idles the main looper so the posted selection callback runs before the caller goes on.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	@Config(qualifiers = "tr")
	public void instalmentFormOpensTheTimesOnePointZeroFiveScreenAndSchedule() {
		Taksitli_ticari form = openForm();
		// With nothing filled in, the amount error comes first.
		form.findViewById(R.id.btnCalculateLoan).performClick();
		assertEquals(form.getText(R.string.hata_yok_kreditutari), form.amountField.getError());
		form.amountField.setText("250000");
		form.durationField.setText("1x");
		form.findViewById(R.id.btnCalculateLoan).performClick();
		assertEquals(form.getText(R.string.hata_yanlis_vade), form.durationField.getError());
		// All three fields are valid but no date is picked, so a toast shows instead of a new
		// screen.
		form.durationField.setText("3");
		form.rateField.setText("2");
		form.findViewById(R.id.btnCalculateLoan).performClick();
		assertEquals(form.getString(R.string.hata_yok_gun), ShadowToast.getTextOfLatestToast());

		// Switches the term unit, so the 3 typed below counts as years; the expected calculator
		// uses 36 months.
		form.findViewById(R.id.btnLoanFormDuar).performClick();
		long start = pickDate(form, R.id.llFormDate, 2027, Calendar.SEPTEMBER, 9);
		LoanDetailsActivity_b details = submit(form, "250000", "3", "2");
		ConsumerLoanTest.rejectBadInput(details);
		// Under tr, this screen shows the 1.05 variant of the payment.
		LoanCalculator expected = new LoanCalculator(250000, 36, 2, new Date(start));
		assertEquals(expected.formatPayment105(), text(details, R.id.tvLoanMonthPayVal));
		assertEquals(details.getString(R.string.btext), text(details, R.id.textvergi));

		editRow(details, R.id.tbrQueLoanAmt, R.id.editLoanAmt, "300000", true);
		// The rate edit is cancelled, so the expected total keeps rate 2 with the new amount.
		editRow(details, R.id.tbrQueIntRate, R.id.editLoanIntRate, "9", false);
		assertEquals(new LoanCalculator(300000, 36, 2, new Date(start)).formatTotal105(), text(details, R.id.tvLoanTotalPayVal));
		// Two stored rows: one from the submit and one from the amount edit.
		assertEquals(2, new ContactsDbHelper(details).getContacts().size());

		LoanPaymentActivity schedule = ConsumerLoanTest.openSchedule(details, R.id.btnMonthlyAt);
		assertEquals(4, schedule.paymentMode);
		assertEquals(36, schedule.paymentAdapter.getCount());
		assertEquals(text(details, R.id.tvLoanMonthPayVal), text(schedule, R.id.tvLoanDetlMonthPayVal));
		assertEquals(text(details, R.id.tvLoanInterestPaidVal), text(schedule, R.id.tvLoanDetlInterestPaidVal));

		// A later visit shows the saved amount and term, and a date picked after clearing the
		// amount is still kept for the next visit.
		Taksitli_ticari again = openForm();
		assertEquals("300000", again.amountField.getText().toString());
		assertEquals("3", again.durationField.getText().toString());
		again.amountField.setText("");
		long moved = pickDate(again, R.id.llFormDate, 2027, Calendar.OCTOBER, 1);
		assertEquals(AppUtils.formatDate(moved, "dd MMM yyyy"), text(openForm(), R.id.tvLoanFormDateVal));
	}

	@Test
	@Config(qualifiers = "ru")
	public void russianLoanTypeSpinnerPicksTheScreen() {
		Taksitli_ticari form = openForm();
		pickDate(form, R.id.llFormDate, 2027, Calendar.OCTOBER, 1);
		// Under ru, position 0 of Spinner_ru_l_type leads to LoanDetailsActivity and position 1 to
		// LoanDetailsActivity_dif; the date is picked once and used for both submits.
		assertTrue(submit(form, "400000", "12", "15") instanceof LoanDetailsActivity);
		select(form, R.id.Spinner_ru_l_type, 1);
		assertTrue(submit(form, "400000", "12", "15") instanceof LoanDetailsActivity_dif);
	}

	@Test
	public void loanTypeSpinnerStoresTheTypeAndOpensRevolvingAndDiscount() {
		Taksitli_ticari form = openForm();
		select(form, R.id.Spinner1, 1);
		// Position 1 stores 3 under c_type and starts no screen, while positions 2 and 3 start
		// Rotatif and iskonto right away.
		assertEquals(3, form.getSharedPreferences("c_type", Context.MODE_PRIVATE).getInt("c_type", -1));
		assertEquals(null, shadowOf(form).getNextStartedActivity());
		select(form, R.id.Spinner1, 2);
		assertTrue(next(form) instanceof Rotatif);
		select(form, R.id.Spinner1, 3);
		assertTrue(next(form) instanceof iskonto);
	}
}

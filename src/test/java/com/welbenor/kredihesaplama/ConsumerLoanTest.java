/*
 * Robolectric tests for the TuketiciKredileri_Konut form and the screens it leads to, plus shared
 * helpers that the other screen tests import. The helpers do by hand what the system would. next
 * builds the activity a screen asked for from its recorded intent, and pickDate drives
 * CalendarActivity's month pager and feeds its result back. editRow and rejectBadInput work the
 * detail screens' edit dialogs. Tests go from form checks through detail edits to the schedule,
 * then reopen the form to see what was saved.
 */
package com.welbenor.kredihesaplama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.welbenor.kredihesaplama.calendar.CalendarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ConsumerLoanTest {

	static String text(Activity a, int id) {
		// Any view with this id must be a TextView.
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Opens the consumer form from the main screen, as the first entry does. */
	static TuketiciKredileri_Konut openForm() {
		// Builds a new main screen each time, so the form takes its starting values from what
		// earlier visits saved.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.tuketici_img_button).performClick();
		return next(main);
	}

	/**
	 * Picks a date in the calendar the form's date row opens: steps month by month to it, taps the
	 * day, and hands the result back.
	 */
	static long pickDate(Activity form, int rowId, int year, int month, int day) {
		form.findViewById(rowId).performClick();
		// Takes the calendar request the tap recorded; its intent carries the form's current date
		// under "time".
		Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
		// Built with that intent, so the picker opens on the form's date.
		CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, request).setup().get();
		// The steps below need calendar mode, with its month pager and arrow buttons.
		assertEquals(DatePicker.MODE_CALENDAR, ((DatePicker) calendar.findViewById(R.id.datePicker)).getMode());
		Calendar shown = Calendar.getInstance();
		shown.setTimeInMillis(request.getLongExtra("time", 0));
		// Months to move, using Calendar's zero-based months: January 2027 to March 2027 is 0 * 12
		// + 2 - 0 = 2 taps, and a negative count steps back.
		int steps = (year - shown.get(Calendar.YEAR)) * 12 + month - shown.get(Calendar.MONTH);
		// The arrows are found by their framework ids; with zero steps the prev arrow is looked up
		// but never tapped.
		View step = calendar.findViewById(calendar.getResources().getIdentifier(steps > 0 ? "next" : "prev", "id", "android"));
		for (int i = 0; i < Math.abs(steps); i++)
			step.performClick();
		// A second of idle time lets the pager finish scrolling to the target month.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Changing months picks no day, so the calendar is still open.
		assertFalse(calendar.isFinishing());
		ViewGroup pager = calendar.findViewById(calendar.getResources().getIdentifier("day_picker_view_pager", "id", "android"));
		// computeScroll settles the scroll so that getScrollX matches the page on screen.
		pager.computeScroll();
		// Only the page whose left edge sits at the scroll offset is the shown month. Its
		// accessibility provider clicks the day, passed as the virtual view id.
		for (int i = 0; i < pager.getChildCount(); i++)
			if (pager.getChildAt(i).getLeft() == pager.getScrollX())
				pager.getChildAt(i).getAccessibilityNodeProvider().performAction(day, AccessibilityNodeInfo.ACTION_CLICK, null);
		// Picking the day changes the date, and CalendarActivity finishes on its first change.
		assertTrue(calendar.isFinishing());
		// Hands the result back by hand, so the form then shows the picked date.
		shadowOf(form).receiveResult(request, shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
		// Returns the picked time, which is midnight of that day.
		return shadowOf(calendar).getResultIntent().getLongExtra("time", -1);
	}

	/** Fills the form and submits it; returns the detail screen it opens. */
	static Activity submit(TuketiciKredileri_Konut form, String amount, String terms, String rate) {
		form.amountInput.setText(amount);
		form.durationInput.setText(terms);
		form.rateInput.setText(rate);
		// If a check fails, no screen starts and next throws.
		form.findViewById(R.id.btnCalculateLoan).performClick();
		return next(form);
	}

	/** Starts the screen that the given one has just asked for. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(Activity from) {
		// Consumes the next start the screen recorded; if there is none, intent is null and the
		// next line throws.
		Intent intent = shadowOf(from).getNextStartedActivity();
		try {
			// Builds the named class with the same intent, so the new screen sees the extras the
			// app put in. The cast is unchecked, so a caller expecting another screen gets
			// ClassCastException on assignment.
			return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent)
					.setup().get();
		} catch (ClassNotFoundException e) {
			// A component name that does not load as a class fails the test.
			throw new AssertionError(e);
		}
	}

	static LoanPaymentActivity openSchedule(Activity details, int buttonId) {
		// The button starts LoanPaymentActivity, which next then builds.
		details.findViewById(buttonId).performClick();
		return next(details);
	}

	/**
	 * Checks run in order and stop at the first problem: missing amount, unparsable amount,
	 * missing term, and rate 0. Then comes a toast for the missing date, with no screen started.
	 */
	@Test
	public void formChecksFieldsThenOpensDetailsAndSchedule() {
		TuketiciKredileri_Konut form = openForm();
		form.findViewById(R.id.btnCalculateLoan).performClick();
		assertEquals(form.getText(R.string.hata_yok_kreditutari), form.amountInput.getError());
		form.amountInput.setText("12a");
		form.findViewById(R.id.btnCalculateLoan).performClick();
		assertEquals(form.getText(R.string.hata_yanlis_kreditutari), form.amountInput.getError());
		form.amountInput.setText("120000");
		form.findViewById(R.id.btnCalculateLoan).performClick();
		assertEquals(form.getText(R.string.hata_yok_vade), form.durationInput.getError());
		form.durationInput.setText("2");
		// A zero rate counts as missing, not as a valid value.
		form.rateInput.setText("0");
		form.findViewById(R.id.btnCalculateLoan).performClick();
		assertEquals(form.getText(R.string.hata_yok_faiz), form.rateInput.getError());
		form.rateInput.setText("12");
		form.findViewById(R.id.btnCalculateLoan).performClick();
		assertEquals(form.getString(R.string.hata_yok_gun), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(form).getNextStartedActivity());

		form.findViewById(R.id.btnLoanFormDuar).performClick();
		// The unit button now reads Years, so term 2 means 24 months below.
		assertEquals("Years", text(form, R.id.btnLoanFormDuar));
		long start = pickDate(form, R.id.llFormDate, 2027, Calendar.MARCH, 15);
		assertEquals(AppUtils.formatDate(start, "dd MMM yyyy"), text(form, R.id.tvLoanFormDateVal));

		LoanDetailsActivity details = (LoanDetailsActivity) submit(form, "120000", "2", "12");
		LoanCalculator expected = new LoanCalculator(120000, 24, 12, new Date(start));
		assertEquals(expected.formatMonthlyPayment(), text(details, R.id.tvLoanMonthPayVal));
		assertEquals(expected.formatTotalPaid(), text(details, R.id.tvLoanTotalPayVal));
		// One stored row after the submit.
		assertEquals(1, new ContactsDbHelper(details).getContacts().size());

		LoanPaymentActivity schedule = openSchedule(details, R.id.btnMonthlyAt);
		// 24 rows, one per month.
		assertEquals(24, schedule.paymentAdapter.getCount());
		assertEquals(text(details, R.id.tvLoanMonthPayVal), text(schedule, R.id.tvLoanDetlMonthPayVal));
		assertEquals(text(details, R.id.tvLoanInterestPaidVal), text(schedule, R.id.tvLoanDetlInterestPaidVal));

		// A new form shows the last amount, term and date; after the amount is cleared, a newly
		// picked date is still kept for the next visit.
		TuketiciKredileri_Konut again = openForm();
		assertEquals("120000", again.amountInput.getText().toString());
		assertEquals("2", again.durationInput.getText().toString());
		assertEquals(AppUtils.formatDate(start, "dd MMM yyyy"), text(again, R.id.tvLoanFormDateVal));
		again.amountInput.setText("");
		long moved = pickDate(again, R.id.llFormDate, 2027, Calendar.APRIL, 2);
		assertEquals(AppUtils.formatDate(moved, "dd MMM yyyy"), text(openForm(), R.id.tvLoanFormDateVal));
	}

	/** Types a value into the dialog that the row opens and presses OK or Cancel. */
	static void editRow(Activity details, int rowId, int editId, String value, boolean ok) {
		details.findViewById(rowId).performClick();
		// The latest dialog is the one the row just opened.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(editId)).setText(value);
		dialog.findViewById(ok ? R.id.dialog_positive : R.id.dialog_negative).performClick();
		// Both OK with good text and Cancel must close the dialog.
		assertFalse(dialog.isShowing());
	}


	/** Text that does not parse keeps each row's dialog open with its error, and nothing changes. */
	static void rejectBadInput(Activity details) {
		String payment = text(details, R.id.tvLoanMonthPayVal);
		// Each entry holds the row to tap, its dialog field, the view showing its value and the
		// expected error.
		int[][] rows = { { R.id.tbrQueLoanAmt, R.id.editLoanAmt, R.id.tvLoanQueAmtVal, R.string.hata_yanlis_kreditutari },
				{ R.id.tbrQueDuration, R.id.editLoanDuration, R.id.tvLoanQueDurationVal, R.string.hata_yanlis_vade },
				{ R.id.tbrQueIntRate, R.id.editLoanIntRate, R.id.tvLoanQueRateVal, R.string.hata_yanlis_faiz } };
		// One bad value per row: the first two are past int range, and the last has no digits.
		String[] bad = { "3000000000", "99999999999", "." };
		for (int i = 0; i < rows.length; i++) {
			String shown = text(details, rows[i][2]);
			details.findViewById(rows[i][0]).performClick();
			Dialog dialog = ShadowDialog.getLatestDialog();
			EditText input = (EditText) dialog.findViewById(rows[i][1]);
			input.setText(bad[i]);
			dialog.findViewById(R.id.dialog_positive).performClick();
			// Bad text keeps the dialog open with the error and leaves the shown value alone.
			assertTrue(dialog.isShowing());
			assertEquals(details.getText(rows[i][3]), input.getError());
			assertEquals(shown, text(details, rows[i][2]));
			// Cancel closes the dialog, so the next row's dialog becomes the latest.
			dialog.findViewById(R.id.dialog_negative).performClick();
		}
		// Nothing was applied, so the payment is unchanged.
		assertEquals(payment, text(details, R.id.tvLoanMonthPayVal));
	}

	@Test
	public void detailDialogsApplyOnOkAndKeepOnCancel() {
		TuketiciKredileri_Konut form = openForm();
		long start = pickDate(form, R.id.llFormDate, 2027, Calendar.JANUARY, 10);
		// 50000 over 36 at 9.5.
		LoanDetailsActivity details = (LoanDetailsActivity) submit(form, "50000", "36", "9.5");
		rejectBadInput(details);

		editRow(details, R.id.tbrQueLoanAmt, R.id.editLoanAmt, "80000", true);
		editRow(details, R.id.tbrQueDuration, R.id.editLoanDuration, "48", true);
		// Rate 3 is cancelled, so the expected calculator keeps 9.5 with the new amount and 48
		// months.
		editRow(details, R.id.tbrQueIntRate, R.id.editLoanIntRate, "3", false);
		LoanCalculator expected = new LoanCalculator(80000, 48, 9.5, new Date(start));
		assertEquals(expected.formatMonthlyPayment(), text(details, R.id.tvLoanMonthPayVal));
		assertEquals("9.5 %", text(details, R.id.tvLoanQueRateVal));
		editRow(details, R.id.tbrQueIntRate, R.id.editLoanIntRate, "7", true);
		assertEquals(new LoanCalculator(80000, 48, 7, new Date(start)).formatMonthlyPayment(),
				text(details, R.id.tvLoanMonthPayVal));
		// Four stored rows: the submit plus three edits applied with OK; the cancelled edit adds
		// none.
		assertEquals(4, new ContactsDbHelper(details).getContacts().size());

		// The detail screen's date row opens the same calendar, and the payoff date follows from
		// the new start over 48 months.
		long later = pickDate(details, R.id.tbrQueDate, 2028, Calendar.JUNE, 1);
		assertEquals(AppUtils.formatDate(later, "dd MMM yyyy"), text(details, R.id.tvLoanQueDateVal));
		assertEquals(AppUtils.formatDate(new LoanCalculator(80000, 48, 7, new Date(later)).getEndDate().getTime(),
				"dd MMM yyyy"), text(details, R.id.tvLoanPayOffDateVal));
	}

	/** Picks the loan type on the consumer form's spinner. */
	static void selectType(TuketiciKredileri_Konut form, int spinnerId, int position) {
		Spinner spinner = (Spinner) form.findViewById(spinnerId);
		spinner.setSelection(position);
		// Lets the posted selection callback run.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	/**
	 * Under ko, spinner position 1 opens LoanDetailsActivity_dif, which shows the payment as a
	 * first-to-last range; its yearly button opens a mode 1 schedule.
	 */
	@Test
	@Config(qualifiers = "ko")
	public void koreanEqualPrincipalScreenAndSchedule() {
		TuketiciKredileri_Konut form = openForm();
		selectType(form, R.id.Spinner1, 1);
		long start = pickDate(form, R.id.llFormDate, 2027, Calendar.APRIL, 1);
		LoanDetailsActivity_dif details = (LoanDetailsActivity_dif) submit(form, "1200000", "12", "6");
		rejectBadInput(details);
		LoanCalculator expected = new LoanCalculator(1200000, 12, 6, new Date(start));
		assertEquals(expected.formatSummaryRange(), text(details, R.id.tvLoanMonthPayVal));
		assertEquals(expected.formatTotalInterestPaid(), text(details, R.id.tvLoanInterestPaidVal));

		LoanPaymentActivity schedule = openSchedule(details, R.id.btnYearlyAt);
		assertEquals(1, schedule.paymentMode);
		assertEquals(12, schedule.paymentAdapter.getCount());
		// The last of the 12 rows must bring the balance to exactly 0.
		assertEquals("0", schedule.paymentAdapter.getItemAt(11).balance);
		assertEquals(text(details, R.id.tvLoanMonthPayVal), text(schedule, R.id.tvLoanDetlMonthPayVal));
		assertEquals(text(details, R.id.tvLoanTotalPayVal), text(schedule, R.id.tvLoanDetlTotalPayVal));
	}

	/**
	 * Under ko, position 2 opens LoanDetailsActivity_ko, whose result lives in loanData.loanResult
	 * and must follow the amount edit.
	 */
	@Test
	@Config(qualifiers = "ko")
	public void koreanBulletScreenAndSchedule() {
		TuketiciKredileri_Konut form = openForm();
		selectType(form, R.id.Spinner1, 2);
		pickDate(form, R.id.llFormDate, 2027, Calendar.MAY, 20);
		LoanDetailsActivity_ko details = (LoanDetailsActivity_ko) submit(form, "3000000", "6", "4.5");
		rejectBadInput(details);
		editRow(details, R.id.tbrQueLoanAmt, R.id.editLoanAmt, "5000000", true);
		assertEquals(details.loanData.loanResult.formatTotalRepayment(), text(details, R.id.tvLoanTotalPayVal));
		assertEquals(5000000, details.loanData.loanResult.getLoanAmount());

		LoanPaymentActivity schedule = openSchedule(details, R.id.btnMonthlyAt);
		assertEquals(2, schedule.paymentMode);
		assertEquals(6, schedule.paymentAdapter.getCount());
		// In the last row, all 5,000,000 is repaid at once.
		assertEquals("5,000,000", schedule.paymentAdapter.getItemAt(5).principal);
		assertEquals(text(details, R.id.tvLoanMonthPayVal), text(schedule, R.id.tvLoanDetlMonthPayVal));
		assertEquals(text(details, R.id.tvLoanInterestPaidVal), text(schedule, R.id.tvLoanDetlInterestPaidVal));
	}

	/**
	 * Under tr, position 1 opens LoanDetailsActivity_kb, whose payment is the 1.2 variant; the
	 * expected calculator uses rate 2 from the OK edit.
	 */
	@Test
	@Config(qualifiers = "tr")
	public void turkishPersonalLoanUsesTheTimesOnePointTwoScreen() {
		TuketiciKredileri_Konut form = openForm();
		selectType(form, R.id.Spinner1, 1);
		long start = pickDate(form, R.id.llFormDate, 2027, Calendar.JULY, 7);
		LoanDetailsActivity_kb details = (LoanDetailsActivity_kb) submit(form, "20000", "24", "1.5");
		rejectBadInput(details);
		editRow(details, R.id.tbrQueIntRate, R.id.editLoanIntRate, "2", true);
		LoanCalculator expected = new LoanCalculator(20000, 24, 2, new Date(start));
		assertEquals(expected.formatPayment120(), text(details, R.id.tvLoanMonthPayVal));

		LoanPaymentActivity schedule = openSchedule(details, R.id.btnMonthlyAt);
		assertEquals(3, schedule.paymentMode);
		assertEquals(24, schedule.paymentAdapter.getCount());
		assertEquals(text(details, R.id.tvLoanMonthPayVal), text(schedule, R.id.tvLoanDetlMonthPayVal));
		assertEquals(text(details, R.id.tvLoanTotalPayVal), text(schedule, R.id.tvLoanDetlTotalPayVal));
	}

	@Test
	@Config(qualifiers = "ru")
	public void russianLoanTypeSpinnerPicksDifferentiatedScreen() {
		TuketiciKredileri_Konut form = openForm();
		// The row TableRow3bck is shown under ru.
		assertTrue(form.findViewById(R.id.TableRow3bck).isShown());
		// Position 1 of the Russian type spinner picks LoanDetailsActivity_dif.
		selectType(form, R.id.Spinner_ru_l_type, 1);
		pickDate(form, R.id.llFormDate, 2027, Calendar.AUGUST, 3);
		assertTrue(submit(form, "900000", "60", "14") instanceof LoanDetailsActivity_dif);
	}
}

/*
 * Robolectric checks of the schedule screen's share buttons, with and without a package named
 * com.whatsapp installed.
 */
package com.welbenor.kredihesaplama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class LoanPaymentActivityTest {

	/**
	 * Builds a schedule for 75000 over 18 at 11, reached through the form and the monthly button.
	 */
	static LoanPaymentActivity schedule() {
		TuketiciKredileri_Konut form = ConsumerLoanTest.openForm();
		ConsumerLoanTest.pickDate(form, R.id.llFormDate, 2027, Calendar.FEBRUARY, 1);
		return ConsumerLoanTest.openSchedule(ConsumerLoanTest.submit(form, "75000", "18", "11"), R.id.btnMonthlyAt);
	}

	@Test
	public void withWhatsappTheShareButtonSendsTheSummaryThere() {
		PackageInfo whatsapp = new PackageInfo();
		whatsapp.packageName = "com.whatsapp";
		// The package is registered in the shadow package manager before the screen is built; that
		// is what makes the screen offer the WhatsApp button.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsapp);
		LoanPaymentActivity schedule = schedule();
		// With the package present, the mail buttons stay hidden.
		assertFalse(schedule.findViewById(R.id.sendmailbtnlayer2).isShown());

		schedule.findViewById(R.id.btnSendWhatsapp).performClick();
		Intent sent = shadowOf(schedule).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("com.whatsapp", sent.getPackage());
		// The shared text includes the formatted monthly payment.
		assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(schedule.loanDetails.loan.formatMonthlyPayment()));
	}

	@Test
	public void withoutWhatsappRunmailSendsTheTableThroughTheChooser() {
		LoanPaymentActivity schedule = schedule();
		// The list must be laid out with a nonzero height.
		assertTrue(schedule.findViewById(R.id.lvLoanPayments).getHeight() > 0);
		assertFalse(schedule.findViewById(R.id.btnSendWhatsapp).isShown());
		assertTrue(schedule.findViewById(R.id.sendmailbtnlayer2).isShown());

		((android.view.ViewGroup) schedule.findViewById(R.id.sendmailbtnlayer2)).getChildAt(0).performClick();
		Intent chooser = shadowOf(schedule).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// The chooser wraps an email send of type message/rfc822.
		assertEquals("message/rfc822", mail.getType());
		String body = mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
		// The body holds the table down to row 17's balance.
		assertTrue(body.contains(schedule.paymentAdapter.getItemAt(17).balance));
	}
}

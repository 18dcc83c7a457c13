/*
 * Plain JUnit checks of LoanCalculator's payments, totals and schedules for each repayment style.
 * They run under several default locales, which change how the rate is read and how amounts are
 * written. The helper sets the locale before each build, and restoreLocale puts the saved one back
 * after every test.
 */
package com.welbenor.kredihesaplama;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class LoanCalculatorTest {
	private final Locale saved = Locale.getDefault();
	/**
	 * Uses a fixed start so that results never depend on today's date.
	 */
	private final Date start = new Date(1800000000000L);

	@After
	public void restoreLocale() {
		Locale.setDefault(saved);
	}

	private LoanCalculator in(String language, int amount, int months, double rate) {
		Locale.setDefault(new Locale(language));
		return new LoanCalculator(amount, months, rate, start);
	}

	private static LoanRow last(ArrayList rows) {
		return (LoanRow) rows.get(rows.size() - 1);
	}

	@Test
	public void annuityTakesTheRateAsAnnualExceptInTurkishWhereItIsMonthly() {
		// 100000 at 12 a year is 1% a month. Twelve payments of 8,884.88 total 106,618.55, and the
		// first month's interest is 1% of 100000.
		LoanCalculator annual = in("en", 100000, 12, 12);
		assertEquals("8,884.88", annual.formatMonthlyPayment());
		assertEquals("106,618.55", annual.formatTotalPaid());
		assertEquals("6,618.55", annual.formatExcessCost());
		ArrayList rows = annual.buildAmortizationSchedule();
		assertEquals(12, rows.size());
		assertEquals("1,000.00", ((LoanRow) rows.get(0)).interest);

		// Under tr, 1 is already the monthly rate, so the payment is the same.
		assertEquals(annual.monthlyPayment, in("tr", 100000, 12, 1).monthlyPayment, 1e-9);
		// Under ko, no decimals are shown.
		assertEquals("8,884", in("ko", 100000, 12, 12).formatMonthlyPayment());
	}

	@Test(timeout = 20000)
	public void zeroRateStillEnds() {
		// 1200 / 12 = 100 each month; the timeout fails the test rather than letting it hang.
		assertEquals("100.00 -> 100.00", in("en", 1200, 12, 0).formatSummaryRange());
	}

	@Test
	public void equalPrincipalPaysFallingInstalmentsFromFirstToLast() {
		LoanCalculator loan = in("en", 120000, 12, 12);
		// 10000 of principal a month plus 1% of the balance: 10000 + 1200 first and 10000 + 100
		// last, with 1% of 780000 = 7,800 of interest in all.
		assertEquals("11,200.00 -> 10,100.00", loan.formatSummaryRange());
		assertEquals("7,800", loan.formatTotalInterestPaid());
		assertEquals("127,800", loan.formatTotalWithLoan());
		ArrayList rows = loan.buildYearlySchedule();
		assertEquals(12, rows.size());
		assertEquals("11,200.00", ((LoanRow) rows.get(0)).monthLabel);
		assertEquals("10,100.00", last(rows).monthLabel);

		ArrayList uneven = in("ko", 1000000, 12, 6).buildYearlySchedule();
		assertEquals(12, uneven.size());
		// The last row takes what is left so the balance ends at 0: 1,000,000 less 11 × 83,333 is
		// 83,337.
		assertEquals("83,337", last(uneven).principal);
		assertEquals("0", last(uneven).balance);
	}

	@Test
	public void bulletChargesInterestOnlyAndRepaysAllInTheLastMonth() {
		ArrayList rows = in("en", 60000, 6, 10).buildTermSchedule();
		assertEquals(6, rows.size());
		// Rows before the last repay nothing and keep the full balance.
		assertEquals("0", ((LoanRow) rows.get(4)).principal);
		assertEquals("60,000", ((LoanRow) rows.get(4)).balance);
		assertEquals("60,000", last(rows).principal);
		assertEquals("0", last(rows).balance);
	}

	@Test
	public void variantsRaiseTheMonthlyRateByTwentyAndFivePercent() {
		LoanCalculator loan = in("tr", 100000, 12, 1);
		assertEquals(in("tr", 100000, 12, 1.2).formatMonthlyPayment(), loan.formatPayment120());
		assertEquals(in("tr", 100000, 12, 1.05).formatMonthlyPayment(), loan.formatPayment105());
		assertEquals(12, loan.build120Schedule().size());
		assertEquals(12, loan.build105Schedule().size());
		// Under tr, first-month interest on 100000 is 1.2% and 1.05%, written with dot grouping
		// and comma decimals.
		assertEquals("1.200,00", ((LoanRow) loan.build120Schedule().get(0)).interest);
		assertEquals("1.050,00", ((LoanRow) loan.build105Schedule().get(0)).interest);
	}
}

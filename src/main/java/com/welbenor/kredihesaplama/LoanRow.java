/*
 * Holds one displayed schedule row, with every value already formatted as text by LoanCalculator.
 */
package com.welbenor.kredihesaplama;

public class LoanRow {
	  /**
	   * Holds a month-and-year date or a formatted payment amount, depending on the schedule and
	   * the language.
	   */
	  public String monthLabel;
	  public String shortDate;
	  public String interest;
	  public String principal;
	  public String balance;
	}

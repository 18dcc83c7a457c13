/*
 * Computes all loan figures once, in the constructor, then serves them as formatted strings and
 * lists of schedule rows. calculate turns the entered rate into a monthly decimal. From that it
 * derives an annuity payment (also at 1.2 and 1.05 times the rate), the first and last instalments
 * and total interest of an equal-principal schedule, and an interest-only total on the full
 * principal. The format methods only read those fields. The build methods reuse shared working
 * fields such as balance, interest and principalPortion, and reset them before each loop. The
 * device language code steers many branches: "tr" changes how the rate is read, "ko" switches to
 * whole-number and day-count interest, and "fr" picks fixed two-decimal formats.
 */
package com.welbenor.kredihesaplama;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class LoanCalculator {

	  /**
	   * Truncated interest and principal of the current row on the integer track of
	   * buildAmortizationSchedule.
	   */
	  int interestPayment = 0;
	  int principalPayment = 0;
	  double firstPayment;     //How much first amortization payment is
	    
	  double lastPayment;      //How much last amortization payment is
	  double averageMonthlyInterest;  //average monthly interest of the term schedule
	  /**
	   * Annuity payments at 1.2 and 1.05 times the monthly rate; set in calculate and used by the
	   * matching schedules and totals.
	   */
	  double payment120;
	  double payment105;
	  double totalInterest;  //total interest for the loan
	  double totalRepayment;  //total amount the customer repays
	  

	  int loanAmount        = 200000;       //amount requested by borrower
	  int termMonths        = 84;   //loan term in months
	  double interestRate   = 5.35;  //interest rate, converted to a monthly decimal rate in calculate()
	  
	  /**
	   * Placeholders until calculate replaces them with 1.2 and 1.05 times the monthly decimal
	   * rate.
	   */
	  double rate120 = 5.35;
	  double rate105 = 5.35;
	  
	  

	  
	  double monthlyPayment = 0;    //calculated monthly payment amount
	  double totalInterestPaid; // total interest paid
	  /**
	   * Field initializers run before the constructor body, so this and the other balance fields
	   * start from the default 200000 rather than the constructor's amount; the schedule builders
	   * reset balance before they use it.
	   */
	  double balance        = loanAmount;   //remaining loan balance to be paid off
	  int intRemainingBalance        = loanAmount;
	  int intBalance        = loanAmount;
	  double interest       = 0;    //amount of interest due on the loan in a month
	  int interestInt      = 0;    //amount of interest due on the loan in a month
	  double principalPortion;      //part of monthly payment going toward principal
	  double balanceDue           = loanAmount;   //calculated remaining balance due
	  double monthInterest        = 0;    //calculated interest paid on balance due
	  double principalPerMonth    = 0;    //calculated principal paid per month
	  int principalShare   = 0;    //calculated principal paid per month
	  int paymentAmount     = 0;            //calculated monthly payment amount actual number
	  int roundedPayment    = 0;
	  /**
	   * Sum of truncated monthly interest from the integer loop in calculate; the ko totals use
	   * it.
	   */
	  int interestSum = 0;
	  double monthsElapsed        = 0;    //calculated months elapsed
	  double monthlyInterest      = 0;    //how much interest we pay
	  int monthlyInterestInt      = 0;    //how much interest we pay
	  double periodCount          = 0;    //calculated months elapsed
	  double periodPayment;         //payment for the current period
	  /**
	   * Holds the loan start date; getEndDate and the schedule builders work on clones of it, so
	   * it keeps that date.
	   */
	  Calendar startCalendar = Calendar.getInstance();


	  /**
	   * calculate converts interestRate in place, so it must run exactly once per object; a new
	   * calculator is needed for new inputs.
	   */
	  public LoanCalculator(int loanAmount, int termMonths, double interestRate, Date startDate ){
	    this.loanAmount = loanAmount;
	    this.termMonths = termMonths;
	    this.interestRate = interestRate;
	    startCalendar.setTime(startDate);
	    calculate();
	  }
	  
	  //all of the calculations happen in here
	  private void calculate(){

		  // For "tr" the input is read as a monthly percent (1.5 becomes 0.015); otherwise it is
		  // an annual percent spread over 12 months (6 becomes 0.005).
		  Locale current= Locale.getDefault();
		  if(current.getLanguage().equals("tr"))
			 interestRate = interestRate * (.01);
		  else	 
		    interestRate = (interestRate / 12) * (.01);
	    
	    rate120 = interestRate * 1.2;
	    rate105 = interestRate * 1.05;

	    //calculate monthly payment
	    monthlyPayment = loanAmount * interestRate / (1 - Math.pow(1 + interestRate, -termMonths));
	    // Annuity formula P*r/(1-(1+r)^-n): 200000 at r = 0.005 over 84 months gives about 2921.6,
	    // kept as a double above and truncated to 2921 here and in roundedPayment. A zero rate
	    // gives 0/0, which is NaN, and the int casts turn that into 0.
	    paymentAmount = (int) (loanAmount * interestRate / (1 - Math.pow(1 + interestRate, -termMonths)));
	    roundedPayment = (int) (loanAmount * interestRate / (1 - Math.pow(1 + interestRate, -termMonths)));
	    payment120 = loanAmount * rate120 / (1 - Math.pow(1 + rate120, -termMonths));
	    payment105 = loanAmount * rate105 / (1 - Math.pow(1 + rate105, -termMonths));
	    
	    intRemainingBalance = loanAmount;
	    interestInt = 0;
	    principalShare = 0;
	    interestSum = 0;
			  // Integer balance loop used to build interestSum for the "ko" totals. Each month the
			  // truncated interest is added and the truncated payment is subtracted. It stops when a
			  // payment no longer covers the interest, as with a zero rate or a payment truncated to 0.
			  while (intRemainingBalance > 0 && roundedPayment > interestInt){
				  // First pass with the example: (int)(200000*0.005) = 1000 of interest, so the
				  // integer balance drops by 2921 - 1000 = 1921.
				  interestInt = (int) (intRemainingBalance * interestRate);				  
			    principalShare = roundedPayment - interestInt;
				  intRemainingBalance=intRemainingBalance - roundedPayment + interestInt;
				  
				  //Calculate the total interest of the loan
				  interest = interestRate * balance;
			    principalPortion = monthlyPayment - interest;
			    balance = balance - monthlyPayment + interest;
			    interestSum=interestSum+interestInt;

			  }  
		  
	    //calculate first, last repayments
		  
	    balanceDue           = loanAmount;
	    monthInterest        = 0;
	    periodPayment        = 0;
	    // Day counts come from a calendar set to the current date, not to the loan's start date.
	    Calendar korea = Calendar.getInstance();
	    int days = korea.getActualMaximum(Calendar.DAY_OF_MONTH);
	    
	    if(Locale.getDefault().getLanguage().equals("ko"))
	    {
	    	
    //calculate the same for korea
	    principalPerMonth    = (int) (1.0 * loanAmount / (1.0 * termMonths));
	    // (interestRate*12)/0.01 turns the monthly decimal back into an annual percent such as 6.
	    // Multiplying by the month's days and dividing by 36500 gives that month's share:
	    // 6*30/36500 ≈ 0.00493, which on 200000 adds about 986 to the truncated principal 2380.
	    firstPayment = (principalPerMonth + ( ((interestRate * 12) / 0.01 * days) / 36500.0  ) * balanceDue);

	    }
	    else{
	    principalPerMonth    =  1.0 * loanAmount / ( 1.0 * termMonths);
	    // Equal principal plus one month of interest on the whole amount: 200000/84 ≈ 2380.95 plus
	    // 1000 gives about 3380.95.
	    firstPayment = ( principalPerMonth+( interestRate * balanceDue) );
	    }
	    
	    // The loop stops only when balanceDue drops below zero, which can be one pass after
	    // periodCount reaches termMonths; lastPayment is taken on the pass where the two are
	    // equal.
	    while (balanceDue >= 0 ) {
	    	
	        if(Locale.getDefault().getLanguage().equals("ko"))
	        {
	      	
  	      	periodCount       = periodCount + 1;
  	      	int days2 = korea.getActualMaximum(Calendar.DAY_OF_MONTH);
  	        // Adding 0.5 before the cast rounds the day-count interest to the nearest whole unit.
  	        monthInterest     = (int) (( ((( (interestRate * 12) / 0.01 ) * days2) / 36500.0) * balanceDue) + 0.5);
  	        

  	        principalPerMonth = (int) (1.0 * loanAmount / (1.0 * termMonths));
  	      
  	      	balanceDue = balanceDue - principalPerMonth;
  	      	periodPayment     = monthInterest+ principalPerMonth;
  	        korea.add(Calendar.MONTH, 1);
  	        
  	       // principalPerMonth is truncated, for example to 2380 for 200000 over 84 months, so 80
  	       // is still owed after the 84th pass; that remainder is added to the last payment and
  	       // principal here.
  	       if (periodCount == termMonths) {
           	 periodPayment  = monthInterest+ principalPerMonth+ balanceDue;
           	 principalPerMonth = principalPerMonth + balanceDue;
           	 lastPayment       = periodPayment;
           }
  	        
  	     totalInterestPaid   = totalInterestPaid + monthInterest;
  	     
  	        
  	        
	        
	        }
	        
	        else{

	      	
	      	periodCount       = periodCount + 1;

	        monthInterest     = interestRate * balanceDue;
	        principalPerMonth = 1.0 * loanAmount/(1.0 * termMonths);
	        balanceDue        = balanceDue - principalPerMonth;

	        periodPayment     = principalPerMonth + monthInterest;
	        totalInterestPaid   = totalInterestPaid + monthInterest;

	        if (periodCount == termMonths) {
	          lastPayment       = periodPayment;
	        }
	        }
	     }
	      //now calculate the entire schedule so we can get the total interest paid
	     Calendar dayCountCalendar = Calendar.getInstance();

	      // monthsElapsed starts at 0 and is not changed earlier in calculate, so this loop runs
	      // termMonths times and charges interest on the full principal every month.
	      while (termMonths > monthsElapsed) {
	    	  
	    	  int days1 = dayCountCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
	    	  
	    	  // Interest on the full amount, scaled by the month's day count over a 365-day year:
	    	  // 0.005*200000*31*12/365 ≈ 1019.18, truncated to 1019.
	    	  monthlyInterestInt     = (int) (interestRate * loanAmount * days1 * 12.0 / 365.0);
	    	  
	          
	          
	        principalPortion = 0;
	        balance          = loanAmount;


	        monthsElapsed  = monthsElapsed + 1;
	        monthlyInterest  = monthlyInterestInt;


	     
	        totalInterest  = totalInterest + monthlyInterest;
	        
	        
  	      	dayCountCalendar.add(Calendar.MONTH, 1);
	       }
	      averageMonthlyInterest = (totalInterest / termMonths);

	      totalRepayment = totalInterest + loanAmount;

	  }
	  /**
	   * ko shows the truncated whole payment. Every other language shows monthlyPayment with two
	   * decimals, using separators from the default locale.
	   */
	  public String formatMonthlyPayment(){
		  
		  Locale current= Locale.getDefault();
		  
		  if(current.getLanguage().equals("fr")){
			   return (new DecimalFormat("###,###.00").format(monthlyPayment));  
		  }
		  else if(current.getLanguage().equals("ko")){
			   return (new DecimalFormat("###,###").format(roundedPayment));
			  
		  }
		else
		   return (new DecimalFormat("###,###.00").format(monthlyPayment));  
	  }

	  public String formatSummaryRange(){
		  Locale current= Locale.getDefault();
		  
		  if(current.getLanguage().equals("ko"))
		  return( (new DecimalFormat("###,###").format(firstPayment) + " -> " + (new DecimalFormat("###,###").format(lastPayment))) );
		  
		  else
		  return( (new DecimalFormat("###,###.00").format(firstPayment) + " -> " + (new DecimalFormat("###,###.00").format(lastPayment))) );
	    
	  }
	  /**
	   * Average of the interest-only monthly amounts, rounded to whole units.
	   */
	  public String formatAverageInterest(){
	    
	    return ( (new DecimalFormat("###,###").format( averageMonthlyInterest )) );
	    
	  }
	  public String formatPayment120(){
	    return (new DecimalFormat("###,###.00").format(payment120));  
	  }
	  public String formatPayment105(){
	    return (new DecimalFormat("###,###.00").format(payment105));  
	  }	  
	  public int getLoanAmount(){
	    return loanAmount;
	  }
	  /**
	   * Outside ko this is the annuity's total cost, payment times term minus principal (about
	   * 2921.6*84 - 200000 ≈ 45414). ko uses interestSum from the integer loop instead. The .##
	   * pattern drops trailing zeros, while .00 always shows two decimals.
	   */
	  public String formatExcessCost(){
		  
		  Locale current= Locale.getDefault();
		  
		  if(current.getLanguage().equals("fr")){
			  return (new DecimalFormat("###,###.00")).format((monthlyPayment * termMonths) - loanAmount);  
		  }
		  else if(current.getLanguage().equals("ko")){
			  return (new DecimalFormat("###,###")).format(interestSum);
		  }
		else  
		    return (new DecimalFormat("###,###.##")).format((monthlyPayment * termMonths) - loanAmount);
	  }
	  
	  /**
	   * Interest of the equal-principal schedule from calculate, not the annuity's interest.
	   */
	  public String formatTotalInterestPaid(){
		  Locale current= Locale.getDefault();
		  if(current.getLanguage().equals("fr"))
		    return (new DecimalFormat("###,###.00")).format(totalInterestPaid );  
		  else if(current.getLanguage().equals("ko"))
			    return (new DecimalFormat("###,###")).format(totalInterestPaid );  
		else 
			return (new DecimalFormat("###,###.##")).format(totalInterestPaid );
	  }
	  
	  /**
	   * Interest-only total from the last loop of calculate.
	   */
	  public String formatTotalInterest(){
	    return (new DecimalFormat("###,###")).format( totalInterest );    
	  }
	  public String formatExcessPayment120(){
	    return (new DecimalFormat("###,###.##")).format( (payment120 * termMonths) - loanAmount);    
	  }
	  public String formatExcessPayment105(){
	    return (new DecimalFormat("###,###.##")).format( (payment105 * termMonths) - loanAmount);    
	  }	
	  /**
	   * ko adds interestSum to the principal; the other languages give the annuity payment times
	   * the term.
	   */
	  public String formatTotalPaid(){
		  Locale current= Locale.getDefault();
		  
		  if(current.getLanguage().equals("fr"))
		  return (new DecimalFormat("###,###.00")).format( (monthlyPayment * termMonths) );  
		  else if(current.getLanguage().equals("ko")){
			  return (new DecimalFormat("###,###")).format( (interestSum + loanAmount) );
		  }
		else
			return (new DecimalFormat("###,###.##")).format( (monthlyPayment * termMonths) );  
	  }
	  
	  public String formatTotalWithLoan(){
		  Locale current= Locale.getDefault();
		  
		  if(current.getLanguage().equals("fr"))
		  return (new DecimalFormat("###,###.00")).format( totalInterestPaid + loanAmount);  
		  else if(current.getLanguage().equals("ko"))
			  return (new DecimalFormat("###,###")).format( totalInterestPaid + loanAmount);
		else 
			return (new DecimalFormat("###,###.##")).format( totalInterestPaid + loanAmount);
	  }
	  public String formatTotalRepayment(){
		  return (new DecimalFormat("###,###")).format( totalRepayment );    
	  }
	  public String formatTotal120(){
	    return (new DecimalFormat("###,###.##")).format( payment120 * termMonths);    
	  }
	  public String formatTotal105(){
	    return (new DecimalFormat("###,###.##")).format( payment105 * termMonths);    
	  }	  
	  
	  
	  /**
	   * Works on a clone, so startCalendar keeps its date; adding 84 months moves to the same day
	   * of the month seven years later.
	   */
	  public Date getEndDate(){
	    Calendar calendar = (Calendar) startCalendar.clone();
	    calendar.add(Calendar.MONTH, termMonths);
	    return calendar.getTime();
	  }
	 
	  //monthly amortization schedule with equal payments
	  public ArrayList buildAmortizationSchedule(){
		  
	    // Working fields shared with calculate and the other builders are reset, so the schedule
	    // starts from the full amount whatever ran before.
	    balance = loanAmount;
	    interest = 0;
	    principalPortion = 0;
	    intBalance        = loanAmount;
	    interestPayment = 0;
	    principalPayment = 0;
	    Calendar monthCal = (Calendar)startCalendar.clone();
	    ArrayList schedule = new ArrayList();
	    // The double balance drives the loop, which stops once less than 1 is owed. A zero rate
	    // makes monthlyPayment NaN, so the test fails at once and the list is empty.
	    while(balance >= 1){
	    	paymentAmount = (int) (loanAmount * interestRate / (1 - Math.pow(interestRate +1, -termMonths)));
	    	interest = interestRate * balance;
		     
	    	// A parallel integer track keeps truncated interest and principal for the ko rows,
	    	// next to the double values.
	    	interestPayment = (int) (interestRate * balance);
		    principalPortion = monthlyPayment - interest;
		    principalPayment = paymentAmount - interestPayment;
		    balance = balance - monthlyPayment + interest;
		    intBalance= intBalance - paymentAmount + interestPayment ;
	      LoanRow row = new LoanRow();
	      
	     // Once the integer balance is smaller than this row's principal, the leftover is folded
	     // into this row's principal and payment and the integer balance is set to 0. The leftover
	     // can be negative. The loop itself is still driven by the double balance.
	     if(principalPayment>intBalance){
	    	 principalPayment = principalPayment+intBalance;
	    	 paymentAmount=paymentAmount+intBalance;
	    	 intBalance =0;
	     }
	     
	      if(Locale.getDefault().getLanguage().equals("fr")){
	        row.interest =  (new DecimalFormat("###,###.00").format(interest))  ;
	        row.principal = (new DecimalFormat("###,###.00").format(principalPortion)) ;
	        row.balance = (new DecimalFormat("###,###.00").format(balance)) ;
	        row.monthLabel = AppUtils.formatDate(monthCal.getTimeInMillis(), "MMM yyyy");
	        row.shortDate = AppUtils.formatDate(monthCal.getTimeInMillis(), "MM/yy");
		  }
	      
	    // For ko the row shows the integer track, and both label fields carry the payment amount
	    // instead of a date. For every other language, fr included, the else branch writes the
	    // double values and the month labels.
	    if(Locale.getDefault().getLanguage().equals("ko")){
	      row.interest =  (new DecimalFormat("###,###").format(interestPayment))  ;
	      row.principal = (new DecimalFormat("###,###").format(principalPayment)) ;
	      row.balance = (new DecimalFormat("###,###").format(intBalance)) ;
	      row.monthLabel = (new DecimalFormat("###,###").format(paymentAmount));
	      row.shortDate = (new DecimalFormat("###,###").format(paymentAmount));
		  }
		else {
	        row.interest =  (new DecimalFormat("###,###.00").format(interest))  ;
	        row.principal = (new DecimalFormat("###,###.00").format(principalPortion)) ;
	        row.balance = (new DecimalFormat("###,###.00").format(balance)) ;
	        row.monthLabel = AppUtils.formatDate(monthCal.getTimeInMillis(), "MMM yyyy");
	        row.shortDate = AppUtils.formatDate(monthCal.getTimeInMillis(), "MM/yy");
		  }
		  
	      schedule.add(row);
	      monthCal.add(Calendar.MONTH, 1);
	    }
	
	    return schedule;
	  }

	  public ArrayList buildYearlySchedule(){
	    // One row per equal-principal instalment: each pass removes loanAmount/termMonths from the
	    // balance until less than 1 remains. Day-count interest for ko uses a calendar starting at
	    // the current month.
	    balance = loanAmount;
	    interest = 0;
	    principalPortion = 0;
	    periodPayment       = 0; 
	    
	    Calendar yearCal = (Calendar)startCalendar.clone();
	    Calendar monthCal = Calendar.getInstance();
	    ArrayList schedule = new ArrayList();
	    while(balance >= 1){
	    	
	        if(Locale.getDefault().getLanguage().equals("ko"))
	        {
	        	
	      	int days2 = monthCal.getActualMaximum(Calendar.DAY_OF_MONTH);
	        interest     = (int) (( ((((interestRate * 12) / 0.01 ) * days2) / 36500.0) * balance) + 0.5);
	        

	       principalPortion = (int) (loanAmount * 1.0 / (termMonths * 1.0));
	      
	      	balance = balance - principalPortion;
	      	periodPayment     = interest+ principalPortion;
	      	monthCal.add(Calendar.MONTH, 1);
	      	
	      	// ko principal is truncated. With 200000 over 84 months, 2460 is left before the 84th
	      	// row and 80 after subtracting 2380. Because 2380 > 80, that row's principal becomes
	      	// 2460, its payment grows by 80 and the balance becomes 0.
	      	if(principalPortion > balance)
	        {
	      		periodPayment     = interest+ principalPortion + balance;
	      		principalPortion  = principalPortion + balance;
	        	balance = 0;
	        }
	      	
	        
	      	
	        }
	        
	        else{
	        interest = interestRate * balance;
	        principalPortion = loanAmount * 1.0 / (termMonths * 1.0);
	        balance = balance - principalPortion;
	        periodPayment     = interest + principalPortion;

	        }
	     
	      LoanRow row = new LoanRow();
	      if(Locale.getDefault().getLanguage().equals("fr"))
		  {
	        row.interest =  (new DecimalFormat("###,###.00").format(interest))  ;
	        row.principal = (new DecimalFormat("###,###.00").format(principalPortion)) ;
	        row.balance = (new DecimalFormat("###,###.00").format(balance)) ;
	        row.monthLabel = (new DecimalFormat("###,###.00").format(periodPayment)) ;
		  }
	      
	      if(Locale.getDefault().getLanguage().equals("ko")){
		      row.interest =  (new DecimalFormat("###,###").format(interest))  ;
		      row.principal = (new DecimalFormat("###,###").format(principalPortion)) ;
		      row.balance = (new DecimalFormat("###,###").format(balance)) ;
		      row.monthLabel = (new DecimalFormat("###,###").format(periodPayment)) ;
		      row.shortDate = (new DecimalFormat("###,###").format(periodPayment)) ;
		  }
	      
	      else{
		      row.interest =  (new DecimalFormat("###,###.00").format(interest))  ;
		      row.principal = (new DecimalFormat("###,###.00").format(principalPortion)) ;
		      row.balance = (new DecimalFormat("###,###.00").format(balance)) ;
		      row.monthLabel = (new DecimalFormat("###,###.00").format(periodPayment)) ;
		      row.shortDate = (new DecimalFormat("###,###.00").format(periodPayment)) ;
		  }
	      schedule.add(row);
	        
	        
	      yearCal.add(Calendar.YEAR, 1);
	    }
	
	    return schedule;
	  }
	  
	  //interest-only schedule with the whole principal repaid in the last month
	  public ArrayList buildTermSchedule(){
	    // Interest-only rows: each row charges day-count interest on the full loanAmount, and the
	    // balance stays at the full amount until the final row.
	    balance = loanAmount;
	    monthlyInterestInt = 0;
	    principalPortion = 0;
	    periodPayment = 0;
	    monthsElapsed        = 0;
	    monthlyInterest   = 0;
	    Calendar monthCal = (Calendar)startCalendar.clone();
	    Calendar dayCountCalendar = Calendar.getInstance();
	    ArrayList schedule = new ArrayList();

	    while (termMonths > monthsElapsed) {
	    	
	    	int days1 = dayCountCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);

	    	monthlyInterestInt     = (int) (interestRate * loanAmount * days1 * 12.0 / 365.0);
	    	
      
	        principalPortion = 0;
	        balance          = loanAmount;


	     monthsElapsed  = monthsElapsed + 1;
	     monthlyInterest  = monthlyInterestInt;
	     
	     
	   	dayCountCalendar.add(Calendar.MONTH, 1);


      LoanRow row = new LoanRow();

      // On the last row the principal is repaid: principal becomes loanAmount, the shown payment
      // is that month's interest plus loanAmount, and the balance becomes 0.
      if (termMonths == monthsElapsed) {
          principalPortion = loanAmount;
          monthlyInterest = monthlyInterestInt + loanAmount;
          balance          = loanAmount - principalPortion;
        }
      	
      row.interest =  (new DecimalFormat("###,###").format(monthlyInterestInt))  ;

      row.principal = (new DecimalFormat("###,###").format(principalPortion)) ;
      row.balance = (new DecimalFormat("###,###").format(balance)) ;
      
      row.monthLabel = (new DecimalFormat("###,###").format(monthlyInterest)) ;

      schedule.add(row);

	    
	     
	      monthCal.add(Calendar.MONTH, 1);
	    }
	
	    return schedule;
	  }

	  
	  
	  //amortization schedule at 1.2 times the monthly rate
	  public ArrayList build120Schedule(){
	    // Rows follow the annuity at 1.2 times the monthly rate. interestRate*1.2 equals rate120,
	    // so payment120 from calculate brings the balance below 1 after about termMonths rows,
	    // subject to floating-point rounding in the last row.
	    balance = loanAmount;
	    interest = 0;
	    principalPortion = 0;
	    Calendar monthCal = (Calendar)startCalendar.clone();
	    ArrayList schedule = new ArrayList();
	    while(balance >= 1){
	    	
	      interest = interestRate * 1.2 * balance;



	      principalPortion = payment120 - interest;



	      balance = balance - payment120 + interest;
	      
	      
	      LoanRow row = new LoanRow();
	      row.interest =  (new DecimalFormat("###,###.00").format(interest))  ;
	      row.principal = (new DecimalFormat("###,###.00").format(principalPortion)) ;
	      row.balance = (new DecimalFormat("###,###.00").format(balance)) ;
	      row.monthLabel = AppUtils.formatDate(monthCal.getTimeInMillis(), "MMM yyyy");
	      row.shortDate = AppUtils.formatDate(monthCal.getTimeInMillis(), "MM/yy");
	      schedule.add(row);
	      monthCal.add(Calendar.MONTH, 1);
	    }
	
	    return schedule;
	  }
	  //amortization schedule at 1.05 times the monthly rate
	  public ArrayList build105Schedule(){
	    // Same walk as build120Schedule, using the 1.05 factor and payment105.
	    balance = loanAmount;
	    interest = 0;
	    principalPortion = 0;
	    Calendar monthCal = (Calendar)startCalendar.clone();
	    ArrayList schedule = new ArrayList();
	    while(balance >= 1){
	    	
	      interest = interestRate * 1.05 * balance;



	      principalPortion = payment105 - interest;



	      balance = balance - payment105 + interest;
	      
	      
	      LoanRow row = new LoanRow();
	      row.interest =  (new DecimalFormat("###,###.00").format(interest))  ;
	      row.principal = (new DecimalFormat("###,###.00").format(principalPortion)) ;
	      row.balance = (new DecimalFormat("###,###.00").format(balance)) ;
	      row.monthLabel = AppUtils.formatDate(monthCal.getTimeInMillis(), "MMM yyyy");
	      row.shortDate = AppUtils.formatDate(monthCal.getTimeInMillis(), "MM/yy");
	      schedule.add(row);
	      monthCal.add(Calendar.MONTH, 1);
	    }
	
	    return schedule;
	  }
	  
	}

/*
 * Plain holder for one saved calculation, with every value kept as a ready-to-display string.
 * iskonto fills it through the five-value constructor before saving it, and RecordAdapter reads it
 * back through the getters to fill one list row and tag its delete button with the id.
 */
package com.welbenor.kredihesaplama;

public class LoanRecord {

	 /**
	  * Stays 0 unless setRecordId is called; RecordAdapter puts it on the delete button, and
	  * DeleteClickListener deletes by it.
	  */
	 public int recordId;
     public String title;
     public String duration;
     public String amount;
     public String interest;
     public String net;


     public LoanRecord() {
     }

     /**
      * The parameter order is title, amount, duration, interest, net, which is not the order the
      * fields are declared in; recordId is not set here.
      */
     public LoanRecord(String title, String amount, String duration, String interest, String net) {
           this.title=title;
           this.amount=amount;
           this.duration=duration;
           this.interest=interest;
           this.net=net;
     }


     public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }


     public void setTitle(String title){
           this.title = title;
     }

     public String getTitle() {
        return title;
    }


     public void setAmount(String amount){
     	this.amount = amount;
     }

     public String getAmount() {
        return amount;
    }


     public void setDuration(String duration){
           this.duration = duration;
     }


     public String getDuration() {
        return duration;
    }

     public void setInterest(String interest){
     	this.interest = interest;
     }


     public String getInterest() {
        return interest;
    }

  

     public void setNet(String net){
      	this.net = net;
      }

      

      public String getNet() {
         return net;
     }
}

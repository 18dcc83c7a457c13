package com.welbenor.kredihesaplama;

/**
 * Plain holder of display strings. Type has a setter but no getter.
 */
public class TextRecord {
    private String title;
    private String duration;
    private String type;
    private String amount;
    private String terms;
    private String rate;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAmount() {
        return amount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRate() {
        return rate;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTerms() {
        return terms;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getDuration() {
        return duration;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

}

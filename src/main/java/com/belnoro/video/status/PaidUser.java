/*
 * Serializable holder for one payment entry's five text fields, each starting as an empty string
 * so getters never return null unless a setter was given null.
 */
package com.belnoro.video.status;

import java.io.Serializable;

public class PaidUser implements Serializable {
    /**
     * Fields are package-private, so classes in this package can read or write them without the
     * setters; PaidUserAdapter uses transactionId to pick an asset image and shows description on
     * its dialog's transaction-id line.
     */
    String transactionId = "";
    String title = "";
    String mobileNo = "";
    String amount = "";
    String description = "";

    // getter method
    public String getTransactionId() {
        return transactionId;
    }

    // setter method
    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    // getter method
    public String getTitle() {
        return title;
    }

    // setter method
    public void setTitle(String title) {
        this.title = title;
    }

    // getter method
    public String getMobileNo() {
        return mobileNo;
    }

    // setter method
    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    // getter method
    public String getAmount() {
        return amount;
    }

    // setter method
    public void setAmount(String amount) {
        this.amount = amount;
    }

    // getter method
    public String getDescription() {
        return description;
    }

    // setter method
    public void setDescription(String description) {
        this.description = description;
    }
}

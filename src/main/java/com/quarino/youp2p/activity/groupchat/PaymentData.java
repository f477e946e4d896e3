/*
 * Pairs a phone number with an amount and carries them through an Android Parcel, with the amount
 * stored as its decimal string.
 */
package com.quarino.youp2p.activity.groupchat;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class PaymentData implements Parcelable {

    private String phoneNumber;
    private BigDecimal amount;

    public PaymentData(String pn, BigDecimal am) {
        setPhoneNumber(pn);
        setAmount(am);
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them; an empty amount string
     * stands for null.
     */
    public PaymentData(Parcel in) {
        setPhoneNumber(in.readString());
        String amStr = in.readString();
        setAmount(amStr.isEmpty() ? null : new BigDecimal(amStr));
    }


    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String pn) {
        this.phoneNumber = pn;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal am) {
        this.amount = am;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phoneNumber);
        // A null amount is written as an empty string, which the Parcel constructor turns back
        // into null.
        dest.writeString(amount != null ? amount.toString() : "");
    }


    public static final Creator<PaymentData> CREATOR = new Creator<PaymentData>() {
        @Override
        public PaymentData createFromParcel(Parcel in) {
            return new PaymentData(in);
        }

        @Override
        public PaymentData[] newArray(int size) {
            return new PaymentData[size];
        }
    };
}

package com.selvifen.modules.payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The backend's answer to a payment request: the transaction codes, the action to take next
 * (a deep link or URL the waiting page opens), how long to wait and the QRIS merchant id. Parcelable
 * so the waiting page gets it in its arguments.
 */
public class SendPaymentResp implements Parcelable {

    @SerializedName("uniquetransactioncode")
    private String uniqueTransactionCode;

    @SerializedName("servicebetransid")
    private String servicebetransid;

    @SerializedName("actiondata")
    private String actionData;

    @SerializedName("expirytime")
    private Integer expiryTime;

    @SerializedName("nmid")
    private String nmid;

    /** When the payment expires (shown and shared with a QRIS code) and the zone of that time. */
    @SerializedName("expirydatetime")
    private String expiryDateTime;

    @SerializedName("expiryzone")
    private String expiryZone;

    public SendPaymentResp() {
    }

    protected SendPaymentResp(Parcel aIn) {
        uniqueTransactionCode = aIn.readString();
        servicebetransid = aIn.readString();
        actionData = aIn.readString();
        expiryTime = (Integer) aIn.readValue(Integer.class.getClassLoader());
        nmid = aIn.readString();
        expiryDateTime = aIn.readString();
        expiryZone = aIn.readString();
    }

    public String getUniqueTransactionCode() {
        return uniqueTransactionCode;
    }

    public String getServicebetransid() {
        return servicebetransid;
    }

    public String getActionData() {
        return actionData;
    }

    public Integer getExpiryTime() {
        return expiryTime;
    }

    public String getNmid() {
        return nmid;
    }

    public String getExpiryDateTime() {
        return expiryDateTime;
    }

    public String getExpiryZone() {
        return expiryZone;
    }

    @Override
    public void writeToParcel(Parcel aDest, int aFlags) {
        aDest.writeString(uniqueTransactionCode);
        aDest.writeString(servicebetransid);
        aDest.writeString(actionData);
        aDest.writeValue(expiryTime);
        aDest.writeString(nmid);
        aDest.writeString(expiryDateTime);
        aDest.writeString(expiryZone);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SendPaymentResp> CREATOR = new Creator<SendPaymentResp>() {
        @Override
        public SendPaymentResp createFromParcel(Parcel aIn) {
            return new SendPaymentResp(aIn);
        }

        @Override
        public SendPaymentResp[] newArray(int aSize) {
            return new SendPaymentResp[aSize];
        }
    };
}

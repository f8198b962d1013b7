/*
 * Gson fills the five status strings, and the object crosses a Parcel by writing and reading them
 * in the same order. Gson runs the no-argument constructor, so an absent statustransaction or
 * pageurl key leaves an empty string, while the other three fields stay null.
 */
package com.selvifen.modules.payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The payment or eligibility status the backend reports: statusTransaction ("PENDING", "SUCCESS",
 * ...), the pro tip, the page to open next and the optional K button with its URL. Parcelable so
 * the status page gets it in its arguments.
 */
public class CheckStatusResp implements Parcelable {

    @SerializedName("statustransaction")
    private String statusTransaction = "";

    @SerializedName("protip")
    private String proTip;

    @SerializedName("pageurl")
    private String pageURL = "";

    @SerializedName("kbutton")
    private String kButton;

    @SerializedName("kurl")
    private String kURL;

    public CheckStatusResp() {
    }

    /**
     * The reads follow writeToParcel's order. readString gives back null for a null field, so the
     * empty-string defaults hold only for objects made by the no-argument constructor.
     */
    protected CheckStatusResp(Parcel aIn) {
        statusTransaction = aIn.readString();
        proTip = aIn.readString();
        pageURL = aIn.readString();
        kButton = aIn.readString();
        kURL = aIn.readString();
    }

    public String getStatusTransaction() {
        // May be null after parcelling, or when the key was sent with a JSON null.
        return statusTransaction;
    }

    public String getProTip() {
        return proTip;
    }

    public String getPageURL() {
        return pageURL;
    }

    public String getKButton() {
        return kButton;
    }

    public String getKURL() {
        return kURL;
    }

    @Override
    public void writeToParcel(Parcel aDest, int aFlags) {
        aDest.writeString(statusTransaction);
        aDest.writeString(proTip);
        aDest.writeString(pageURL);
        aDest.writeString(kButton);
        aDest.writeString(kURL);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CheckStatusResp> CREATOR = new Creator<CheckStatusResp>() {
        @Override
        public CheckStatusResp createFromParcel(Parcel aIn) {
            return new CheckStatusResp(aIn);
        }

        @Override
        public CheckStatusResp[] newArray(int aSize) {
            return new CheckStatusResp[aSize];
        }
    };
}

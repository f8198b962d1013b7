package com.selvifen.modules.authentication.model;

import com.google.gson.annotations.SerializedName;

/**
 * data of a sendOTP answer: the transaction id, and the time until which sending is locked.
 */
public class SendOTPData {

    @SerializedName("transid")
    private String transId;

    @SerializedName("unlockdate")
    private String unLockDate;

    public String getTransId() {
        return transId;
    }

    public String getUnLockDate() {
        return unLockDate;
    }
}

package com.selvifen.modules.authentication.model;

import com.google.gson.annotations.SerializedName;
import com.selvifen.dataclass.CommonObject;

/**
 * Answer of the sendOTP call. The transaction id the OTP screen validates against comes both at
 * the top level and in data; code is the backend's status code (e.g. "10230" when sending is
 * locked until data.unlockdate).
 */
public class SendOTPObject extends CommonObject {

    @SerializedName("transid")
    private String transId;

    @SerializedName("code")
    private String code;

    @SerializedName("data")
    private SendOTPData data;

    public String getTransId() {
        return transId;
    }

    public String getCode() {
        return code;
    }

    public SendOTPData getData() {
        return data;
    }
}

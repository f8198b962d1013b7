package com.selvifen.modules.payment.model;

import com.google.gson.annotations.SerializedName;
import com.selvifen.dataclass.CommonObject;

/**
 * Answer of the initiatePayment call: the transaction id and, in data, the pro tip and the
 * payment response the waiting page shows.
 */
public class InitiatePaymentObject extends CommonObject {

    @SerializedName("transid")
    private String transId;

    @SerializedName("data")
    private DoPaymentData data;

    public String getTransId() {
        return transId;
    }

    public DoPaymentData getData() {
        return data;
    }
}

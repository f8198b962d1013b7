package com.selvifen.modules.payment.model;

import com.google.gson.annotations.SerializedName;
import com.selvifen.dataclass.CommonObject;
import com.selvifen.datamodels.KeyValueData;

import java.util.ArrayList;

/**
 * Answer of the esbCheckEligibleStatus call; data is null when the backend sends none.
 * mKeyValueList is not part of the answer: the purchase confirmation dialog attaches its rows to
 * it so they travel back with the object.
 */
public class ESBCheckEligibilityStatusObject extends CommonObject {

    @SerializedName("transid")
    private String transId;

    @SerializedName("data")
    private ESBCheckEligibilityStatusData data;

    private transient ArrayList<KeyValueData> mKeyValueList;

    public String getTransId() {
        return transId;
    }

    public ESBCheckEligibilityStatusData getData() {
        return data;
    }

    public ArrayList<KeyValueData> getMKeyValueList() {
        return mKeyValueList;
    }

    public void setMKeyValueList(ArrayList<KeyValueData> aKeyValueList) {
        mKeyValueList = aKeyValueList;
    }
}

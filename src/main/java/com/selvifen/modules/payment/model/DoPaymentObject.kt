/*
 * Wraps a DoPaymentData payload with the JSON "transid" value as transId, and extends
 * CommonObject.
 */
package com.selvifen.modules.payment.model

import com.selvifen.dataclass.CommonObject
import com.google.gson.annotations.SerializedName

data class DoPaymentObject(
    val data: DoPaymentData,

    @SerializedName("transid")
    val transId: String,

    ) : CommonObject()

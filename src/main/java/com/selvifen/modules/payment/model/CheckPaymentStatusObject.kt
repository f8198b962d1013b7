/*
 * Pairs CheckStatusData with the transaction id read from the "transid" key.
 */
package com.selvifen.modules.payment.model

import com.selvifen.dataclass.CommonObject
import com.google.gson.annotations.SerializedName

data class CheckPaymentStatusObject(
    val data: CheckStatusData, @SerializedName("transid") val transId: String
) : CommonObject()

/*
 * Pairs the activation payload with a transaction id read from the JSON key "transid", extending
 * CommonObject.
 */
package com.selvifen.modules.payment.model

import com.selvifen.dataclass.CommonObject
import com.google.gson.annotations.SerializedName

data class PackageActivateObject(
    val data: PackageActivateData,
    @SerializedName("transid") val transId: String,
) : CommonObject()

/*
 * Wraps a configuration response with the transaction id read from the transid key.
 */
package com.selvifen.modules.byop.model

import com.selvifen.dataclass.CommonObject
import com.google.gson.annotations.SerializedName

data class ByopOfferObject(val data: ByopConfig, @SerializedName("transid") val transId:String="") : CommonObject()

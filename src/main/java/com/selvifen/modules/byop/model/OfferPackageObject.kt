/*
 * Pairs a response's transid with its package payload, on top of CommonObject.
 */
package com.selvifen.modules.byop.model

import com.selvifen.dataclass.CommonObject
import com.google.gson.annotations.SerializedName

data class OfferPackageObject(@SerializedName("transid") val transId:String="", val data:OfferPackageDataObject) : CommonObject()

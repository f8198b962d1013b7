/*
 * Wraps CheckEligibilityData with the "transid" transaction id and an optional key-value list.
 */
package com.selvifen.modules.payment.model

import com.selvifen.dataclass.CommonObject
import com.selvifen.datamodels.KeyValueData
import com.google.gson.annotations.SerializedName

data class CheckEligibilityObject(val data: CheckEligibilityData, @SerializedName("transid") val transId: String,
                                  var mKeyValueList: ArrayList<KeyValueData>? = null): CommonObject()

/*
 * Carries a transaction id read from the JSON key transid and an optional DenomsItem, on top of
 * whatever CommonObject supplies.
 */
package com.selvifen.modules.reloadbalance.model

import com.selvifen.dataclass.CommonObject
import com.google.gson.annotations.SerializedName

data class CustomReloadBalanceObject(
    @SerializedName("transid")
    val transId: String,
    val data: DenomsItem?
): CommonObject()

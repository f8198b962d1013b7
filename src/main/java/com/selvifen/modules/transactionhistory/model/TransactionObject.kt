/*
 * Gson-mapped reply pairing a transid string with optional transaction data, built on
 * CommonObject.
 */
package com.selvifen.modules.transactionhistory.model

import com.selvifen.dataclass.CommonObject
import com.google.gson.annotations.SerializedName

data class TransactionObject(
    @SerializedName("transid")
    val transId: String,
    @SerializedName("data")
    val data: TransactionData?
) : CommonObject()

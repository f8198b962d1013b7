/*
 * Groups transactions under a transtype, with total earnings read as a string from the
 * total_earnings JSON key.
 */
package com.selvifen.modules.kios.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class HistoryListData(
    var transtype: String?,
    @SerializedName("total_earnings") var totalEarnings: String?,
    var transactions: ArrayList<TransactionHistory>,
)

/*
 * Groups usage history into Summary lists for data, voice and SMS, a keyed summary map and
 * transactions, all nullable.
 */
package com.selvifen.modules.activepacks.model

import com.google.gson.annotations.SerializedName

data class UsageHistoryData(
    @SerializedName("last_update")
    val lastUpdate: String? = null,
    val data: ArrayList<Summary> ?= null,
    val voice: ArrayList<Summary> ?= null,
    val sms: ArrayList<Summary> ?= null,
    val summary : Map<String,Summary> ?= null,
    val transactions: HistoryTransaction?= null
)

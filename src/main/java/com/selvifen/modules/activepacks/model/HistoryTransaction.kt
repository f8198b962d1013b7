package com.selvifen.modules.activepacks.model

/**
 * The usage history's transactions by benefit type; a type the answer lacks stays null.
 */
data class HistoryTransaction(
    val data: ArrayList<History>? = null,
    val voice: ArrayList<History>? = null,
    val sms: ArrayList<History>? = null
)

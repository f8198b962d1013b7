package com.selvifen.datamodels

import com.google.gson.annotations.SerializedName

/**
 * Shown as the taken-emergency-service smart alert; every field may be absent.
 */
data class EmergencyCreditDetail(
    val title: String? = null,
    @SerializedName("actionurl")
    val actionUrl: String? = null,
    @SerializedName("actionbutton")
    val actionButton: String? = null,
    val position: Int? = null,
    val desc: String? = null,
    /** The amount left: rupiah for "pulsa", the quota in [unit] for "pack". */
    val remaning: String = "",
    val type: String? = null,
    val unit: String? = null,
    val servicefee: String? = null,
    @SerializedName("dueamount")
    val dueAmount: String? = null,
    @SerializedName("validitymsg")
    val validityMsg: String = ""
)

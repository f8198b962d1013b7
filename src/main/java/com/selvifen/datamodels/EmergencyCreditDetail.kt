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
    val position: Int? = null
)

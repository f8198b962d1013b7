/*
 * Immutable Gson-mapped record for one payment option. Every field has a default, so a missing key
 * stays an empty string, with type "payment" and unselected.
 */
package com.selvifen.modules.platinum.model

import com.google.gson.annotations.SerializedName

data class Payment(
    val description: String = "",
    val expires: String = "",
    val icon: String = "",
    val id: String = "",
    val title: String = "",
    val type: String = "payment",
    @SerializedName("channelcode") val channelCode: String = "",
    val isSelected: Boolean = false,
    val summary: String = "",
)

/*
 * Holds a payload of string fields for Gson mapping.
 */
package com.selvifen.modules.tbus

import com.google.gson.annotations.SerializedName

data class TeBusData(
    val fail: String,
    @SerializedName("success_game")
    val successGame: String,
    val success: String,
    @SerializedName("fail_game")
    val failGame: String,
    val language: String,
    val status: String
)

/*
 * Describes one platinum package entry parsed by Gson, including whether it was claimed.
 */
package com.selvifen.datamodels

import com.google.gson.annotations.SerializedName

/**
 * The button, color and URL fields are mutable, and claimed defaults to false.
 */
data class PlatinumPackages(
    val title: String?=null,
    val icon: String?=null,
    val description: String?=null,
    var button: String?=null,
    var button1: String?=null,
    @SerializedName("bcolor")
    var bColor: String?=null,
    @SerializedName("claim_url")
    var claimUrl: String?=null,
    @SerializedName("redirecturl")
    var redirectUrl: String?=null,
    val claimed: Boolean=false
)

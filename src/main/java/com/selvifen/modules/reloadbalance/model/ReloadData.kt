/*
 * Holds the reload screen payload: button text, two DenomsItem lists (denominations and
 * recommendations) and integer minimum and maximum amounts. Every property is nullable.
 */
package com.selvifen.modules.reloadbalance.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ReloadData(
    @SerializedName("reloadbuttontext")
    val reloadButtonText: String? = null,
    @SerializedName("denomResponse")
    val denominationResponse: ArrayList<DenomsItem>?,
    @SerializedName("recommendations")
    val recommendations: ArrayList<DenomsItem>?,
    @SerializedName("maxdenom")
    val maxDenom: Int? = null,
    @SerializedName("mindenom")
    val minDenom: Int? = null
)

/*
 * Describes one recommended top-up entry: its index, background colour from the bgcolor key, icon
 * and recent flag, each defaulting to null.
 */
package com.selvifen.datamodels

import com.google.gson.annotations.SerializedName

data class TopUpRecommended(
    val index: Int? = null,
    @SerializedName("bgcolor") val bgColor: String? = null,
    val icon: String? = null,
    val recent: Boolean? = null
)

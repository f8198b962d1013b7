/*
 * Gson model for a platinum packages section, with its heading texts, page link and a nullable
 * list of PlatinumPackages.
 */
package com.selvifen.datamodels

import com.google.gson.annotations.SerializedName

/**
 * Strings default to empty and position defaults to 0.
 */
data class PlatinumPackagesInfo(
    @SerializedName("buttontext")
    val buttonText: String="",
    val color: String="",
    val description: String="",
    @SerializedName("pageurl")
    val pageUrl: String="",
    @SerializedName("platinumPackages")
    val platinumPackages: List<PlatinumPackages>?=null,
    val title: String="",
    @SerializedName("ctitle")
    val cTitle: String="",
    val position: Int=0
)

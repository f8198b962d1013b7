/*
 * Gson maps lowercase JSON keys named in SerializedName, such as apiurl and ctitle, onto these
 * camel-case fields.
 */
package com.selvifen.dataclass

import com.google.gson.annotations.SerializedName

/**
 * Only commonTitle and rule can change after construction; title and commonTitle default to empty
 * strings, not null.
 */
data class ContextualTokenizationData(
    @SerializedName("apiurl") val apiUrl: String? = null,
    @SerializedName("buttontext") val buttonText: String? = null,
    val color: String? = null,
    @SerializedName("ctitle") var commonTitle: String = "",
    val description: String? = null,
    @SerializedName("pageurl") val pageUrl: String? = null,
    @SerializedName("promoimage") val promoImage: String? = null,
    var rule: String? = null,
    val title: String = "",
    val max: Int? = null,
    val min: Int? = null
)

/*
 * Popular search entry whose four fields Gson binds to the JSON keys title, desc, imageUrl and
 * url; each defaults to an empty string when built from Kotlin, yet stays nullable.
 */
package com.selvifen.dataclass

import com.google.gson.annotations.SerializedName

data class PopularSearch(
    @SerializedName(value = "title")
    val title: String? = "",
    @SerializedName(value = "desc")
    val desc: String? = "",
    @SerializedName(value = "imageUrl")
    val imageUrl: String? = "",
    @SerializedName(value = "url")
    val url: String? = "",
)

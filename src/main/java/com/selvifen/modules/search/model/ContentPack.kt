/*
 * Gson-mapped content item whose ten string fields come from JSON keys. Several Kotlin names are
 * camel-case forms of lowercase or snake_case keys, such as buttontext to buttonText and
 * feed_category to feedCategory.
 */
package com.selvifen.modules.search.model

import com.google.gson.annotations.SerializedName

data class ContentPack(
    @SerializedName("image") val image: String,
    @SerializedName("categoryimage") val categoryImage: String,
    @SerializedName("feed_category") val feedCategory: String,
    @SerializedName("mediatypeid") val mediaTypeId: String,
    @SerializedName("slot") val slot: String,
    @SerializedName("title") val title: String,
    @SerializedName("url") val url: String,
    @SerializedName("buttontext") val buttonText: String,
    @SerializedName("partner") val partner: String,
    @SerializedName("category") val category: String
)

/*
 * Gson model for one feed slot entry, where SerializedName maps the JSON keys to camelCase
 * properties.
 */
package com.selvifen.dataclass

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and a key
 * absent from the JSON leaves its property at that default.
 */
class SlotItem(
        @SerializedName("feedid") val feedId: Int=0,
        val desc: String?=null,
        val partner: String?=null,
        @SerializedName("pubdate") val pubDate: String?=null,
        @SerializedName("bgimage") val bgImage: String?=null,
        @SerializedName("projectid") val projectId: String?=null,
        @SerializedName("mediatypeid") val mediaTypeId: String?=null,
        @SerializedName("partner_code") val partnerCode: String?=null,
        @SerializedName("feed_category") val feedCategory: String?=null,
        @SerializedName("buttontext") val buttonText: String?=null,
        @SerializedName("stream_type") val streamType: String?=null,
        @SerializedName("featured_banner") val featuredBanner: String?=null,
        val category: String?=null,
        val duration: String?=null,
        val creator: String?=null,
        val logo:String?=null,
        val url: String?=null,
        @SerializedName("catid") val catId: String?=null,
        val name: String?=null,
        val title: String?=null,
        val image: String?=null,
        val id: String?=null
    )

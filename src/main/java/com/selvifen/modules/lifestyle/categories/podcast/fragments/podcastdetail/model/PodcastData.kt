/*
 * Parcelable model for one podcast entry, filled from JSON by Gson. @SerializedName maps lowercase
 * or snake_case keys to camelCase properties; other keys must match the property name. Every
 * parameter has a default, so keys missing from the JSON come back as null or zero. The var
 * properties can be changed after parsing.
 */
package com.selvifen.modules.lifestyle.categories.podcast.fragments.podcastdetail.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class PodcastData(

    @SerializedName("feedid")
    val feedId: Int = 0,
    val desc: String? = null,
    val partner: String? = null,

    @SerializedName("pubdate")
    val pubDate: String? = null,

    @SerializedName("bgimage")
    val bgImage: String? = null,

    @SerializedName("projectid")
    val projectId: String? = null,

    @SerializedName("mediatypeid")
    val mediaTypeId: String? = null,

    @SerializedName("partner_code")
    val partnerCode: String? = null,

    @SerializedName("feed_category")
    val feedCategory: String? = null,

    @SerializedName("buttontext")
    val buttonText: String? = null,

    @SerializedName("stream_type")
    val streamType: String? = null,

    @SerializedName("featured_banner")
    val featuredBanner: String? = null,

    val category: String? = null,
    val duration: String? = null,
    val creator: String? = null,
    val logo: String? = null,
    val url: String? = null,
    @SerializedName("catid")
    val catId: String? = null,
    val name: String? = null,
    var title: String? = null,
    val image: String? = null,
    val id: Int? = 0,
    var episodeRootUid: String? = null,
    var seekToPosition: Long = 0L,
    var navigationType: String? = null,
) : Parcelable

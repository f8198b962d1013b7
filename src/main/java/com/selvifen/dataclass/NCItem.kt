package com.selvifen.dataclass

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One content item (podcast, news, game, movie, radio, TV channel) of a content module. The lists
 * of these go into bundles, hence Parcelable. partners is the number of partners offering it;
 * url and enableShare are changed in place before a click is handed on.
 */
@Parcelize
data class NCItem(
    val id: String = "",
    val title: String? = null,
    val name: String? = null,
    val image: String? = null,
    @SerializedName("buttontext")
    val buttonText: String? = null,
    var url: String? = null,
    @SerializedName("tvimage")
    val tvImage: String = "",
    @SerializedName("tvurl")
    val tvURL: String? = null,
    @SerializedName("partnerapiurl")
    val partnerApiUrl: String? = null,
    @SerializedName("featuredbanner")
    val featuredBanner: String = "",
    @SerializedName("partnerimage")
    val partnerImage: String = "",
    val partner: String? = null,
    var partners: Int? = null,
    @SerializedName("pubdate")
    val pubDate: String = "",
    var enableShare: Boolean = false,
    var navigationType: String? = null,
    @SerializedName("feed_category")
    val feedCategory: String = "",
    val gif: String? = null
) : Parcelable

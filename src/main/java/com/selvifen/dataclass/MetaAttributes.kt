package com.selvifen.dataclass

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * The attributes of a module in one language. Gson reads the lower-case JSON keys; every field may be
 * absent, so all are nullable. getMoreTitle, getMoreURL and getWebTitle are called by name, so the
 * property getters of those three carry other JVM names.
 */
@Parcelize
data class MetaAttributes(
    var title: String? = null,
    @SerializedName("subtitle")
    var subTitle: String? = null,
    @SerializedName("more_title")
    @get:JvmName("moreTitleValue")
    var moreTitle: String? = null,
    @SerializedName("more_url")
    @get:JvmName("moreURLValue")
    var moreURL: String? = null,
    @SerializedName("webtitle")
    @get:JvmName("webTitleValue")
    var webTitle: String? = null,
    @SerializedName("ctitle")
    var commonTitle: String? = null,
    var description: String? = null,
    var icon: String? = null,
    var url: String? = null,
    var url1: String? = null,
    var external: String? = null,
    var banner: String? = null,
    var template: String? = null,
    @SerializedName("videourl")
    var videoUrl: String? = null,
    var thumbnail: String? = null,
    @SerializedName("eventcategories")
    var eventCategories: String? = null,
    @SerializedName("eventsubcategories")
    var eventSubCategories: String? = null,
    @SerializedName("showallcardtext")
    var showAllCardText: String? = null,
    @SerializedName("showallcardurl")
    var showAllCardUrl: String? = null,
    var title2: String? = null,
    var url2: String? = null,
    var colors: String? = null,
    @SerializedName("catid")
    var catId: String? = null,
    @SerializedName("bannerid")
    var bannerId: String? = null,
    @SerializedName("bgcolor")
    var bgColor: String? = null,
    @SerializedName("categoryimage")
    var categoryImage: String? = null,
    @SerializedName("cardbuttonimage")
    var cardButtonImage: String? = null,
    @SerializedName("cvmtype")
    var cvmType: String? = null,
    @SerializedName("channelid")
    var channelId: String? = null,
    @SerializedName("partnericon")
    var partnerIcon: String? = null,
    @SerializedName("postpaidbannerid")
    var postpaidBannerId: String? = null,
    @SerializedName("cardbuttonlink")
    var cardButtonLink: String? = null,
    // The module's banner groups (postpaid lines have their own) and the data-collection slot it
    // reads.
    @SerializedName("bannergroupid")
    var bannerGroupId: String? = null,
    @SerializedName("postpaidbannergroupid")
    var postPaidBannerGroupId: String? = null,
    @SerializedName("slotid")
    var slotId: String? = null,
    // Set by the contextual control for its card templates (alert image, page, rule, tab, order).
    var image: String? = null,
    var pageUrl: String? = null,
    var promoImage: String? = null,
    var rule: String? = null,
    var cancelUrl: String? = null,
    var cSubCategory: String? = null,
    var order: String? = null
) : Parcelable {

    /**
     * The JSON form names: more_title, more_url and subtitle, as some callers pass them.
     */
    constructor(
        title: String? = null,
        more_title: String?,
        more_url: String?,
        subtitle: String? = null
    ) : this(title = title, subTitle = subtitle, moreTitle = more_title, moreURL = more_url)

    /** The page that a module built in code names in its events. */
    @IgnoredOnParcel
    var moduleScreenName: String? = null

    constructor(screenName: String?) : this() {
        moduleScreenName = screenName
    }

    fun getMoreTitle(): String? = moreTitle

    fun getMoreURL(): String? = moreURL

    fun getWebTitle(): String? = webTitle
}

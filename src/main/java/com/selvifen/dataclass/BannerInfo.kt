/*
 * Holds one banner entry parsed from JSON by Gson and passed between Android components as a
 * Parcelable. @SerializedName maps keys such as "bannerid" and "feed_category" onto camelCase
 * properties, and the class holds no behavior.
 */
package com.selvifen.dataclass

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BannerInfo(
    @SerializedName("bannerid")
    var bannerId: Int = -1,
    var description: String = "",
    var external: Boolean = false,
    var language: String? = "",
    var order: String = "",
    var src: String = "",
    var title: String = "",
    var url: String = "",
    var webview: Webview? = null,
    var partner: String? = "",
    @SerializedName("ruleid")
    var ruleId: String? = "",
    var navigationType: String? = null,
    @SerializedName("appversion")
    var appVersion: String = "",
    @SerializedName("accesscontrol")
    var accessControl: Int = 1,
    val module: String = "",
    val page: String = "",
    var bannerGroupId: String? = "",
    var id: String? = "",
    @SerializedName("pmid")
    val modulePmId: String? = null,
    var enableShare: Boolean = false,
    @SerializedName("feed_category")
    val feedCategory: String? = null,
    val creator: String? = null,
    val bgColor: String? = null,
    @SerializedName("square_banner")
    val squareBanner: String? = null,
    val expires: String? = null,
    var pageId: String? = null,
    var section: String? = null,
    var state: String? = null,
    var templateId: String? = null
) : Parcelable

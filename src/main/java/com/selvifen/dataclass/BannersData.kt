/*
 * Holds one banner group with its title, icon, language and group id and name. It is Parcelable so
 * it can be passed in a Bundle.
 */
package com.selvifen.dataclass

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * SerializedName maps the JSON keys onto these fields. Only bannerInfo is nullable, mutable and
 * has a default.
 */
@Parcelize
data class BannersData
    (
        @SerializedName("banner_info") var bannerInfo: List<BannerInfo>? = null,
        val description: String,
        @SerializedName("groupid") val groupId: Int,
        @SerializedName("groupname") val groupName: String,
        val icon: String,
        val title: String,
        @SerializedName("vclanguage") val vcLanguage: String

    ) : Parcelable

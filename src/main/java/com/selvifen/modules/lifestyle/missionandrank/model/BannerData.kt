/*
 * Describes one banner group, and its banner_info key is mapped to banners. A missing key gives a
 * null list, not an empty one.
 */
package com.selvifen.modules.lifestyle.missionandrank.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes the nested Banner list, so a whole group and its banners can travel together in
 * a Bundle.
 */
@Parcelize
data class BannerData(
    @SerializedName(value = "groupid") val groupId: Int? = null,
    @SerializedName(value = "groupname") val groupName: String? = null,
    @SerializedName(value = "title") val title: String? = null,
    @SerializedName(value = "description") val description: String? = null,
    @SerializedName(value = "vclanguage") val vcLanguage: String? = null,
    @SerializedName(value = "icon") val icon: String? = null,
    @SerializedName(value = "banner_info") val banners: List<Banner>? = null
) : Parcelable

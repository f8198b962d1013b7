/*
 * Maps one banner entry from JSON through Gson; popup_info is kept untyped as Any, so any code
 * that reads it must check its runtime shape.
 */
package com.selvifen.modules.myim3.model

import com.google.gson.annotations.SerializedName

data class BannerDataItem(
    @field:SerializedName("type") val type: String?,
    @field:SerializedName("mini_banner_info") val miniBannerInfo: List<MiniBannerInfo>?,
    @field:SerializedName("icon") val icon: String?,
    @field:SerializedName("popup_info") val popupInfo: Any?,
    @field:SerializedName("cta") val cta: String? = null
)

/*
 * Carries banner, validity and ribbon text for an offer. Gson fills it, and SerializedName maps
 * each camel-case property to its lowercase or snake_case JSON key.
 */
package com.selvifen.datamodels

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys missing from the JSON leave empty strings or null.
 */
@StabilityInferred(parameters = 0)
data class Attributes(
    @SerializedName("buttontext")
    val buttonText: String? = null,
    val description: String = "",
    @SerializedName("home_banner")
    val homeBanner: String = "",
    @SerializedName("home_banner_url")
    val homeBannerUrl: String = "",
    @SerializedName("validity")
    val validityDate : String = "",
    var title: String = "",
    @SerializedName("telco_banner")
    val telcoBanner: String = "",
    @SerializedName("ribbon_icon")
    val ribbonIcon: String? = null,
    @SerializedName("ribbon_text")
    val ribbonText: String? = null
)

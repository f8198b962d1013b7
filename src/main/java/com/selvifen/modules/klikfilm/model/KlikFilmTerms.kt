/*
 * Gson model for the KlikFilm terms screen content. Every field is nullable and defaults to null,
 * so absent JSON keys leave null. @SerializedName maps the snake-case or lowercase keys.
 */
package com.selvifen.modules.klikfilm.model

import com.google.gson.annotations.SerializedName

data class KlikFilmTerms(
    @SerializedName("navigation_title") val navigationTitle: String? = null,
    @SerializedName("top_icon") val topIcon: String? = null,
    @SerializedName("top_title") val topTitle: String? = null,
    val title: String? = null,
    @SerializedName("bgimage") val bgImage: String? = null,
    val description1: String? = null,
    @SerializedName("button_title") val buttonTitle: String? = null,
    @SerializedName("termsandconditions") val termsAndConditions: String? = null,
)

/*
 * Pairs a standard splash image with a separate one for foldable screens.
 */
package com.selvifen.modules.splash.model

import com.google.gson.annotations.SerializedName

data class SplashData(
    val image: String,
    @SerializedName("image_foldable")
    val imageFoldAble: String
)

/*
 * Groups splash images for the en and id keys with an update-date string.
 */
package com.selvifen.modules.splash.model

import com.google.gson.annotations.SerializedName

data class SplashObject(
    val en: SplashData,
    val id: SplashData,
    @SerializedName("splash_updateddate")
    val splashUpdatedDate: String
)

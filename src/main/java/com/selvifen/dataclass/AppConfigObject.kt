/*
 * Groups page-name and web-view settings, each left null when its JSON key is absent.
 */
package com.selvifen.dataclass

import com.google.gson.annotations.SerializedName

data class AppConfigObject(
    @SerializedName("pagenames")
    val pageNames: PageNames? = null,
    @SerializedName("webviews")
    val webViews: WebViews? = null
)

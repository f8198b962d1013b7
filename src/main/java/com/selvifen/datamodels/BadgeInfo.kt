/*
 * Describes a badge with button text, color, description, page link and a special-package list,
 * read by Gson from keys such as pageurl and ctitle.
 */
package com.selvifen.datamodels

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

/**
 * Only commonTitle and position are mutable, and position starts at 0.
 */
@StabilityInferred(parameters = 0)
data class BadgeInfo(
    @SerializedName("buttontext")
    val buttonText: String = "",
    val color: String = "",
    val description: String = "",
    @SerializedName("pageurl")
    val pageUrl: String = "",
    @SerializedName("splpkgsList")
    val splPackageList: List<SplPackageList>? = null,
    val title: String = "",
    @SerializedName("ctitle")
    var commonTitle: String = "",
    var position: Int = 0,
)

/*
 * Share description, title and URL read from JSON keys of the same names; none has a default, so
 * all three must be supplied.
 */
package com.selvifen.modules.lifestyle.missionandrank.model

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class SocialShare(
    @SerializedName("description") val description: String,
    @SerializedName("title") val title: String,
    @SerializedName("url") val url: String
)

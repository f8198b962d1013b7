/*
 * Popup content read from JSON: rank, image, title, description and a button label from
 * "button_title", each defaulting to empty.
 */
package com.selvifen.modules.lifestyle.missionandrank.model

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class Popup(
    val rank: String = "",
    val image: String = "",
    val title: String = "",
    val desc: String = "",
    @SerializedName("button_title") val buttonTitle: String = ""
)

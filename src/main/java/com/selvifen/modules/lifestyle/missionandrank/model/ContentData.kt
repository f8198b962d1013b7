/*
 * Carries a titled list of items with a module colour, read from JSON by Gson and Parcelable for
 * passing between Android components.
 */
package com.selvifen.modules.lifestyle.missionandrank.model

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so callers must handle absent values.
 */
@Parcelize
@StabilityInferred(parameters = 0)
data class ContentData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("module_color") val moduleColor: String? = null,
    @SerializedName("items") val items: List<Items>? = null
) : Parcelable

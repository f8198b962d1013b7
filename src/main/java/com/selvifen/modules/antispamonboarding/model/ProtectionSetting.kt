/*
 * A protection setting read from JSON by Gson, holding a list of Options, and Parcelable through
 * Parcelize like its entries.
 */
package com.selvifen.modules.antispamonboarding.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * SerializedName maps lowercase JSON keys such as bgimage onto camelCase properties, and a missing
 * options list stays null.
 */
@Parcelize
data class ProtectionSetting(
    val title: String? = null,
    @SerializedName("subtitle")
    val subTitle: String? = null,
    val description: String? = null,
    @SerializedName("bgimage")
    val bgImage: String? = null,
    val options: List<Options>? = null,
    @SerializedName("positivebuttontitle")
    val positiveButtonTitle: String? = null
) : Parcelable

/*
 * One option entry, read from JSON by Gson and made Parcelable through Parcelize.
 */
package com.selvifen.modules.antispamonboarding.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable and defaults to null, so an absent JSON key leaves its property null.
 */
@Parcelize
data class Options(
    val icon: String? = null,
    val title: String? = null,
    val desc: String? = null,
    val key: String? = null,
    @SerializedName("subtitle")
    val subTitle: String? = null,
    @SerializedName("subtitle1")
    val subTitle1: String? = null
) : Parcelable

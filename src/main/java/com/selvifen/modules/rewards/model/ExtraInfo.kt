package com.selvifen.modules.rewards.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Ribbon shown on a voucher card; both parts are optional.
 */
@Parcelize
data class ExtraInfo(
    @SerializedName("ribbon_text") val ribbonText: String? = null,
    @SerializedName("ribbon_icon") val ribbonIcon: String? = null
) : Parcelable

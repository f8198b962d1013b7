package com.selvifen.antispamlib.callmonitor.modules.packinfo.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/** Pack status details. */
@Parcelize
data class PackInfoResponse(
    @SerializedName("pack_id") val packId: Int = 0,
    @SerializedName("exp") val exp: Long = 0L,
    @SerializedName("grace_exp") val graceExp: Long = 0L,
    @SerializedName("is_enabled") val isEnabled: Boolean = false,
    @SerializedName("show_popup") val showPopup: Int = 0
) : Parcelable

/*
 * Gson-mapped record for one platinum entry, made Parcelable through Parcelize so it can be passed
 * between Android components.
 */
package com.selvifen.modules.platinum.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The var flags for selection, disabled state, channel choice and eligibility can change after
 * parsing. eligibleFlag starts true and isSelectedChannel starts null when absent.
 */
@Parcelize
data class Platinum(
    val count: Int = 0,
    val description: String = "",
    val expires: String = "",
    val icon: String = "",
    val id: String = "",
    @SerializedName("redeemcount") val redeemCount: Int = 0,
    @SerializedName("refereemsisdn") val refereeMSISDN: String = "",
    val status: String = "",
    val title: String = "",
    val type: String = "platinum",
    @SerializedName("channelcode") val channelCode: String = "",
    var isSelected: Boolean = false,
    var disabled: Boolean = false,
    var isSelectedChannel: Boolean? = null,
    @SerializedName("eligibleflag") var eligibleFlag: Boolean = true,
) : Parcelable

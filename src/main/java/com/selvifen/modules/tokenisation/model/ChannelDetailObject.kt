/*
 * Holds one channel's display details, with Info and msisdn both optional.
 */
package com.selvifen.modules.tokenisation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * isDefault and balance are var and can change after creation; the other fields are fixed.
 */
@Parcelize
data class ChannelDetailObject(
    val channelId: String = "",
    val channelName: String = "",
    val info: Info? = null,
    var isDefault: Boolean = false,
    var balance: String = "",
    val icon: String = "",
    val msisdn: String? = null
) : Parcelable

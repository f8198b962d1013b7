package com.selvifen.modules.rewards.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Texts shared by every voucher of a list.
 */
@Parcelize
data class Info(
    val voucher_link_title: String? = ""
) : Parcelable

package com.selvifen.modules.rewards.impoin.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Content of the join-IMPoin dialog.
 */
@Parcelize
data class WelcomeIMPoinData(
    val image: String? = "",
    val title: String = "",
    val desc: String = "",
    val moredesc: String = "",
    val moreinfo: Moreinfo
) : Parcelable

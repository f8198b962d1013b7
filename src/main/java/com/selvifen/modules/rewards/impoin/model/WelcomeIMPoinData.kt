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

/** The app's popup page, read for the join-IMPoin dialog. */
data class JoinIMPoinPopup(
    @com.google.gson.annotations.SerializedName("join_impoin")
    val joinImpoin: WelcomeIMPoinData? = null
)

package com.selvifen.modules.rewards.impoin.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The three steps (buy, collect, redeem) listed in the join-IMPoin dialog, its button title and
 * terms.
 */
@Parcelize
data class Moreinfo(
    val buy: Redeem,
    val collect: Redeem,
    val redeem: Redeem,
    val positivebuttontitle: String = "",
    val tnc: String = ""
) : Parcelable

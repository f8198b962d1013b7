/*
 * Holds a buy title and icon; @Parcelize generates the Parcelable code for passing it in Bundles.
 */
package com.selvifen.modules.rewards.impoin.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Redeem(
    val buytitle: String,
    val icon: String
):Parcelable

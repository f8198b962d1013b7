/*
 * Parcelable record of one tier, holding its benefit list and string attributes.
 */
package com.selvifen.modules.rewards.impoin.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only maxpoints is optional and defaults to null; Benfit must itself be Parcelable for this to
 * compile.
 */
@Parcelize
data class Tier(
    val benfits : List<Benfit>,
    val gradient_end : String,
    val gradient_start : String,
    val icon_active : String,
    val icon_inactive: String,
    val maxpoints: String? = null,
    val tab_bgcolor: String,
    val tabicon: String,
    val tier: String,
    val title: String,
    val unlockmsg: String,
): Parcelable

package com.selvifen.modules.rewards.impoin.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One benefit of a loyalty tier, under the backend's keys; a missing key leaves its field null. */
@Parcelize
data class Benfit(
    val title: String? = null,
    val description: String? = null
) : Parcelable

package com.selvifen.modules.rewards.impoin.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One filter group of a filter dialog; type is "sort", "category" or another group name.
 */
@Parcelize
data class Filter(
    val title: String = "",
    val icon: String = "",
    val type: String = "",
    val options: List<Option> = ArrayList()
) : Parcelable

/*
 * Pairs one FilterCategory with its list of subcategories as a single parcelable value.
 */
package com.selvifen.modules.rewards.impoin.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterData(
    val subcategory: List<FilterSubCategory>,
    val filterCategory: FilterCategory
) : Parcelable

/*
 * Parcelable value describing one chosen filter entry, so it can pass between Android components
 * inside a Bundle or Intent.
 */
package com.selvifen.modules.rewards.impoin.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectedFilterItem(
    var id : Int,
    var name: String = "",
    val categoryPosition : Int? = null,
    val subCategoryPosition: Int? = null,
    val filterSubCategory: FilterSubCategory?,
    var type: String = ""
): Parcelable

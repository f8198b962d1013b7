/*
 * Describes one selectable filter option as a parcelable value, with nullable selection flags, a
 * mapping field and value, and a price range kept as strings.
 */
package com.selvifen.modules.rewards.impoin.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterSubCategory(
    var img: String? = null,
    var isSelected: Boolean? = null,
    var isSingleSelection: Boolean? = null,
    var name: String? = null,
    val mapping_field: String? = null,
    val mapping_value: String? = null,
    val id: String? = null,
    val selected: Boolean? = null,
    val fromSortBy: Boolean = false,
    val priceStart: String? = null,
    val priceEnd: String? = null,
    val url: String? = null
) : Parcelable {
    /**
     * Declared in the body, so Parcelize does not write these positions and they are 0 after
     * unparceling; they are also left out of equals, hashCode and copy.
     */
    var categorySelectedPosition: Int = 0
    var subCategorySelectedPosition: Int = 0
}

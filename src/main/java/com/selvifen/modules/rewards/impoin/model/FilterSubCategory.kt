package com.selvifen.modules.rewards.impoin.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterSubCategory(
    var img: String?,
    var isSelected: Boolean?,
    var isSingleSelection: Boolean?,
    var name: String?,
    val mapping_field: String?,
    val mapping_value: String?,
    val id: String?
) : Parcelable {
    /**
     * Outside the constructor, so Parcelize skips these and equals ignores them; unparceled copies
     * read 0.
     */
    var categorySelectedPosition: Int = 0
    var subCategorySelectedPosition: Int = 0
}

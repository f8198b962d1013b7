package com.selvifen.modules.buy.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One applied filter: its type, the label shown (filterCategory), the category and subcategory
 * indexes it was picked at, and the subcategory itself. The getters below give the same values
 * under the names the lists and adapters read; they have no backing field, so parceling and
 * equals see the constructor values only.
 */
@Parcelize
data class BuySelectedFilterItem(
    val selectedFilterType: Int,
    val filterCategory: String,
    val parentIndex: Int,
    val childIndex: Int,
    val data: BuyFilterSubCategory?
) : Parcelable {
    val name: String
        get() = filterCategory
    val categoryPosition: Int
        get() = parentIndex
    val subCategoryPosition: Int
        get() = childIndex
    val filterSubCategory: BuyFilterSubCategory?
        get() = data
}

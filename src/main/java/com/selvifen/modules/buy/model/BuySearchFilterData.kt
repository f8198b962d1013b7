package com.selvifen.modules.buy.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Pairs one filter category with its subcategories; parceling keeps the list order.
 */
@Parcelize
data class BuySearchFilterData(
    val subcategory: List<BuyFilterSubCategory>,
    val filterCategory: BuyFilterCategory
) : Parcelable

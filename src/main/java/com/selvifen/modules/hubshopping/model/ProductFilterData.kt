/*
 * Shop filter list from the hubshopping key and one sort Filter from hubshoppingsort.
 */
package com.selvifen.modules.hubshopping.model

import com.selvifen.modules.rewards.impoin.model.Filter
import com.google.gson.annotations.SerializedName

data class ProductFilterData(
    @SerializedName("hubshopping")
    val productFilter: List<Filter>,
    @SerializedName("hubshoppingsort")
    val hubShoppingSort: Filter
)

/*
 * Wraps the filter data read from the JSON "filters" key; it may be null.
 */
package com.selvifen.modules.hubshopping.model

import com.google.gson.annotations.SerializedName

data class ProductListFilters(
    @SerializedName("filters")
    val filters: ProductFilterData?
)

/*
 * Bundles pagination with sort and category strings, which default to empty.
 */
package com.selvifen.modules.hubshopping.model

data class ProductListRequest(
    var pagination: ProductListPagination,
    var sort: String = "",
    var category: String = ""
)

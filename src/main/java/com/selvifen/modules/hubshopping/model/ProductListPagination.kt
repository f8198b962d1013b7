/*
 * Holds a start offset and page size, both zero by default.
 */
package com.selvifen.modules.hubshopping.model

data class ProductListPagination(
    var start: Int = 0,
    var size: Int = 0
)

/*
 * Wrapper for a JSON object whose product key holds the Product list.
 */
package com.selvifen.dataclass

data class Products(
    val product: List<Product>,
)

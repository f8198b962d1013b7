/*
 * Wraps an optional list of products, which stays null unless one is given.
 */
package com.selvifen.modules.rewards.impoin.model

data class ProductsObject(
    val product: ArrayList<Product>? = null
)

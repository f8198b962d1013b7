/*
 * Describes a product category; its subCategories list holds further categories of the same type,
 * forming a tree, and every field is optional.
 */
package com.selvifen.modules.rewards.impoin.model

data class ProductCategory(
    val name: String? = null,
    val url: String? = null,
    val icon: Any? = null,
    val count: Int? = 0,
    val order: Int? = 0,
    val subCategories: ArrayList<ProductCategory>? = null,
    val id: String? = null
)

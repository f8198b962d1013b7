/*
 * Describes a category by its id, title and order, all held as strings.
 */
package com.selvifen.modules.rewards.model

data class VoucherCategory(
    val id: String,
    val order: String,
    val title: String
)

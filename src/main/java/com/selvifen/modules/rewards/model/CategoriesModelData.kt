package com.selvifen.modules.rewards.model

/**
 * One voucher category; the voucher tabs are built from these, sorted by order.
 */
data class CategoriesModelData(
    val catid: Int = 0,
    val name: String? = "",
    val order: Int = 0
)

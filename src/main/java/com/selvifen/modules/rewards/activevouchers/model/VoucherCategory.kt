/*
 * Holds a voucher category's id, order and title as non-null strings.
 */
package com.selvifen.modules.rewards.activevouchers.model

data class VoucherCategory(
    val id: String,
    val order: String,
    val title: String
)

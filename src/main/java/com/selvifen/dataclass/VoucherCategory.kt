/*
 * Holds a voucher category's id, order and title, all required strings and compared by value.
 */
package com.selvifen.dataclass

data class VoucherCategory(
    val id: String,
    val order: String,
    val title: String
)

/*
 * Voucher tallies, with active, expired and total counts plus an Info block.
 */
package com.selvifen.modules.rewards.activevouchers.model

data class VoucherCountData(
    val active: Int,
    val expired: Int,
    val info: Info,
    val total: Int
)

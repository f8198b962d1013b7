/*
 * Holds active, expired and total voucher counts, required info, and an optional campaign list
 * that defaults to null.
 */
package com.selvifen.modules.rewards.activevouchers.model

data class ActiveVoucherData(
    val active: Int,
    val campaigns: List<Campaign>? = null,
    val expired: Int,
    val info: Info,
    val total: Int
)

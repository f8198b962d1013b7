package com.selvifen.modules.rewards.model

/**
 * The vouchers of one category with the texts shared by all of them.
 */
data class VoucherObjectData(
    val campaigns: List<Campaign> = ArrayList(),
    val info: Info
)

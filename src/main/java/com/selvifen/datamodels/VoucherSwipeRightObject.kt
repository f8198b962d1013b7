package com.selvifen.datamodels

/**
 * The swipe-right voucher texts per language; either may be absent.
 */
data class VoucherSwipeRightObject(
    val en: VoucherSwipeRightDisplayData? = null,
    val id: VoucherSwipeRightDisplayData? = null
)

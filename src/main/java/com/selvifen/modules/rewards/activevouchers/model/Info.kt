package com.selvifen.modules.rewards.activevouchers.model

/** The "info" block of the active voucher counts ([ActiveVoucherData], [VoucherCountData]). */
class Info

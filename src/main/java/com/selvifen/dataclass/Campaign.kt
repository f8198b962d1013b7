package com.selvifen.dataclass

/**
 * One voucher campaign card. The names are the JSON keys; counts may be absent.
 */
data class Campaign(
    val title: String? = null,
    val vouchercount: Int? = null,
    val available_vouchers: Int? = null,
    val detail_image: String? = null
)

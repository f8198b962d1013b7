package com.selvifen.dataclass

/**
 * Texts and thresholds for the voucher availability line. onlyleft holds the "$$N" placeholder for
 * the count; the two thresholds are numeric strings.
 */
data class CampainInfo(
    val voucher_link_title: String? = null,
    val onlyleft: String = "",
    val no_voucher_left: String? = null,
    val voucher_count_red: String? = null,
    val voucher_count_orange: String? = null,
    val available: String? = null
)

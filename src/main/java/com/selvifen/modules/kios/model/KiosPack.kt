package com.selvifen.modules.kios.model

/**
 * One KIOS denomination. Amounts are strings as the server sends them; isSelected is the
 * screen's own selection state.
 */
data class KiosPack(
    val id: String = "",
    val denom: String = "",
    val name: String = "",
    val price: String = "",
    val kiosPrice: String? = null,
    val discountprice: String = "",
    val discountPercentage: String = "",
    val salmoDiscountPercentage: String = "",
    val footerKiosTopUp: String? = null,
    val footerIcon: String? = null,
    val paymentchannels: String = "",
    val isAvailable: Boolean = true,
    var isSelected: Boolean = false
)

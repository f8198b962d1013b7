package com.selvifen.modules.kios.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One KIOS denomination. Amounts are strings as the server sends them; isSelected is the
 * screen's own selection state. The sell page works out isAvailable, the profit
 * (discountPercentage), kiosPrice and kiosBalance from the stock, and hands the pack on to the PIN
 * page in its arguments.
 */
@Parcelize
data class KiosPack(
    val id: String = "",
    val denom: String = "",
    val name: String = "",
    val price: String = "",
    var kiosPrice: String? = null,
    val discountprice: String = "",
    var discountPercentage: String = "",
    val salmoDiscountPercentage: String = "",
    val footerKiosTopUp: String? = null,
    val footerIcon: String? = null,
    val paymentchannels: String = "",
    var isAvailable: Boolean = true,
    var isSelected: Boolean = false,
    var kiosBalance: Double = 0.0
) : Parcelable

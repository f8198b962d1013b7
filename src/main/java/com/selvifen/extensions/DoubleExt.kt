package com.selvifen.extensions

import java.text.NumberFormat
import java.util.Locale

/**
 * Formats the amount as Indonesian Rupiah currency, in whole rupiah when there is no fraction.
 **/
internal fun Double.toIDR(): String {
    val currencyFormat = NumberFormat.getCurrencyInstance(Locale("in", "ID")).apply {
        minimumFractionDigits = 0
    }
    return currencyFormat.format(this)
}

package renvaro.sdk.lib.util

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * Stand-in for the partner SDK's amount helpers (the SDK is not served): rupiah amounts written
 * with dots between thousands ("Rp 25.000"), and back to plain digits.
 */
object Utils {

    fun removeCurrencyFormat(value: String): String = value.replace(Regex("[^0-9]"), "")

    fun numberToIDR(value: Long, withSymbol: Boolean): String {
        val symbols = DecimalFormatSymbols().apply { groupingSeparator = '.' }
        val amount = DecimalFormat("#,###", symbols).format(value)
        return if (withSymbol) "Rp $amount" else amount
    }
}

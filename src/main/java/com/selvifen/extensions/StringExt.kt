package com.selvifen.extensions

import android.content.Context
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.R
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Output pattern is day, short month, year. Both formats use the device default locale. On any
 * parse failure the input, possibly null, is returned unchanged.
 */
internal fun String?.toDate(sourceFormat: String = "MMM dd yyyy, hh:mm:ss a") : String? {
    var string = this
    return try {
        val parser = SimpleDateFormat(sourceFormat)
        val date = parser.parse(this)
        val dateFormat = SimpleDateFormat("dd MMM yyyy")

        dateFormat?.format(date)?.also { string = it }
    } catch (ex: Exception) {
        TraceUtils.logException(ex)
        string
    }
}

/**
 * Returns whole days between the parsed date and now in either direction, or "0" if parsing fails.
 */
internal fun String?.toDateDifference(sourceFormat: String): String?{
    var difference = "0"
    try {

        val format = SimpleDateFormat(sourceFormat, Locale.ENGLISH)
        val date = format.parse(this)
        val today = Date()
        val mills = Math.abs(date.time - today.time)
        // Integer division truncates: 47 hours gives 1 day.
        val hours = mills / 1000 / 3600
        val days = hours / 24
        difference = days.toString()

    }catch (ex: Exception){
        TraceUtils.logException(ex)
    }

    return difference

}

/**
 * The toIDR extension function formats a numeric string as Indonesian Rupiah currency
 * @return String value formatted as currency, or the filtered string if it is not a number
 **/

internal fun String.toIDR() : String {
    return try {
        val localeID = Locale("in", "ID")

        // Lowercases, then strips separators, minus signs and the "idr"/"rp" markers, so "Rp1.500"
        // becomes "1500".
        val stringFiltered = this
            .lowercase()
            .replace("", "")
            .replace(".", "")
            .replace(",", "")
            .replace("-", "")
            .replace("idr", "")
            .replace("rp", "")

        // With zero minimum fraction digits, 1500 formats as whole rupiah.
        val currencyFormat = NumberFormat.getCurrencyInstance(localeID).apply {
            minimumFractionDigits = 0
        }
        // Non-numeric text comes back in its filtered form, not as the original input.
        stringFiltered.toDoubleOrNull()
            ?.let(currencyFormat::format)
            ?: stringFiltered

    } catch (ex: Exception){
        this
    }
}

/**
 * The toMinute extension function create an output of minutes from second
 * @return String value of minutes from second
 **/

internal fun String.toMinute(mContext: Context) : String {
    // Integer division drops leftover seconds: "150" gives "2" plus the minute label. Non-integer
    // input is returned as is.
    return try {
        "${Integer.parseInt(this)/60} ${mContext.getString(R.string.minute)}"
    } catch (e: Exception) {
        this
    }
}

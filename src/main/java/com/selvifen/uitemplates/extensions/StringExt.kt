/*
 * Reformats a date-time string of the form "MMM dd, yyyy, hh:mm:ss" into "dd MMM yyyy"; any
 * failure is logged.
 */
package com.selvifen.uitemplates.extensions

import com.selvifen.utils.TraceUtils
import java.text.SimpleDateFormat

fun String?.toDate() : String? {
    // Starts as the receiver, so if parsing or formatting throws, the input is returned unchanged.
    // Both formats use the default locale for month names.
    var dateFormat = this

    try {
        val input = "MMM dd, yyyy, hh:mm:ss"
        val originalFormat = SimpleDateFormat(input)
        val targetFormat = SimpleDateFormat("dd MMM yyyy")
        val date = originalFormat.parse(this)
        dateFormat = targetFormat.format(date)

    }catch (e: Exception){
        TraceUtils.logException(e)
    }

    return dateFormat
}

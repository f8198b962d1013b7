/*
 * Records a call state label with the time it occurred and its source.
 */
package com.selvifen.antispamlib.voip.model

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class CallStateChange(
    val state: String,
    val timestamp: Long = System.currentTimeMillis(),
    val source: String = "unknown"
) : Serializable {

    fun getFormattedTime(): String {
        // A new formatter is built on each call and shows local time to the millisecond, without
        // the date.
        val formatter = SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault())
        return formatter.format(Date(timestamp))
    }
}

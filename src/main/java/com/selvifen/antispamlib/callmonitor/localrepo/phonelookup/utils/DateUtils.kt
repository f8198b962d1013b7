/*
 * Formats millisecond durations for display, with no shared state between the functions.
 * getTimerString builds a "value unit : value unit" string whose unit labels come from the app's
 * string resources, and it drops leading units that are zero. The two convert functions return a
 * number paired with a fixed English unit name.
 */
package com.selvifen.antispamlib.callmonitor.localrepo.phonelookup.utils

import android.content.Context
import com.selvifen.antispamlib.R
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import java.util.Locale
import java.util.concurrent.TimeUnit

class DateUtils {
    companion object{
        /**
         * Returns "" after logging if anything throws, for example a missing string resource.
         * Every path shown returns a non-null string even though the return type is nullable.
         */
        fun getTimerString(
            context: Context,
            milliseconds: Long,
            showDoubleDigits: Boolean,
            showSeconds: Boolean
        ): String? {
            try {
                val days = context.resources.getString(R.string.days)
                val hours = context.resources.getString(R.string.hrs)
                val minutes = context.resources.getString(R.string.mins1)
                val seconds = context.resources.getString(R.string.secs)

                // Zero or negative input returns "00:00 <secs label>" whatever the two flags are
                // set to.
                if (milliseconds <= 0) {
                    return "00:00 $seconds"
                }

                val durationDays = TimeUnit.MILLISECONDS.toDays(milliseconds)
                // Hours left after whole days are removed. For 90,061,000 ms (1 d 1 h 1 min 1 s),
                // toHours gives 25, minus 24 leaves 1. Minutes and seconds below use the same
                // subtraction, giving 1501 - 1500 = 1 and 90,061 - 90,060 = 1.
                val durationHrs =
                    TimeUnit.MILLISECONDS.toHours(milliseconds) - TimeUnit.DAYS.toHours(
                        TimeUnit.MILLISECONDS.toDays(
                            milliseconds
                        )
                    )
                val durationMins =
                    TimeUnit.MILLISECONDS.toMinutes(milliseconds) - TimeUnit.HOURS.toMinutes(
                        TimeUnit.MILLISECONDS.toHours(
                            milliseconds
                        )
                    )
                val durationSecs =
                    TimeUnit.MILLISECONDS.toSeconds(milliseconds) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(
                            milliseconds
                        )
                    )

                // A leading zero is added only when showDoubleDigits is set and the value is below
                // 10, so 5 becomes "05". Values of 10 or more are never padded.
                val dayInString =
                    if (durationDays < 10 && showDoubleDigits) "0" + durationDays else durationDays.toString()
                val hrsInString =
                    if (durationHrs < 10 && showDoubleDigits) "0" + durationHrs else durationHrs.toString()
                val minsInString =
                    if (durationMins < 10 && showDoubleDigits) "0" + durationMins else durationMins.toString()
                val secsInString =
                    if (durationSecs < 10 && showDoubleDigits) "0" + durationSecs else durationSecs.toString()

                // The largest non-zero unit decides how many fields appear, and every smaller unit
                // is then shown even when it is zero. For example, 1 day and 0 hours shows "00
                // <hrs>" with padding on.
                return if (showSeconds) {
                    if (durationDays > 0) {
                        return String.format(
                            Locale.getDefault(), "%s %s : %s %s : %s %s : %s %s",
                            dayInString, days, hrsInString,
                            hours, minsInString, minutes, secsInString, seconds
                        )
                    } else if (durationHrs > 0) {
                        return String.format(
                            Locale.getDefault(), "%s %s : %s %s : %s %s",
                            hrsInString, hours, minsInString, minutes, secsInString, seconds
                        )
                    } else if (durationMins > 0) {
                        return String.format(
                            Locale.getDefault(), "%s %s : %s %s",
                            minsInString, minutes, secsInString, seconds
                        )
                    }
                    // Anything under one minute shows only the seconds field.
                    String.format(Locale.getDefault(), "%s %s", secsInString, seconds)
                } else {
                    if (durationDays > 0) {
                        return String.format(
                            Locale.getDefault(), "%s %s : %s %s : %s %s",
                            dayInString, days, hrsInString,
                            hours, minsInString, minutes
                        )
                    } else if (durationHrs > 0) {
                        return String.format(
                            Locale.getDefault(), "%s %s : %s %s",
                            hrsInString, hours, minsInString, minutes
                        )
                    }
                    // Without seconds, anything under an hour shows only minutes, so 45 s shows
                    // "0" or "00" minutes.
                    String.format(Locale.getDefault(), "%s %s", minsInString, minutes)
                }
            } catch (e: Exception) {
                TraceUtils.logException(e)
            }
            return ""
        }

        /**
         * Integer division truncates toward zero, so 90,000 ms gives "1". A zero or negative input
         * returns "15", and the unit is always "Minutes".
         */
        fun convertMillisToMinutes(milliseconds: Long): Pair<String, String> {
            if (milliseconds > 0) {
                val minutes = (milliseconds / (60 * 1000)).toString()
                val unit = "Minutes"
                return Pair(minutes, unit)
            }
            return Pair(15.toString(), "Minutes")
        }

        /**
         * Only the single largest non-zero unit is returned, truncated. For example, 90,061,000 ms
         * gives ("1","Days") and 3,600,000 ms gives ("1","Hours"). Anything under one second gives
         * ("0","Seconds").
         */
        fun convertMillisToTimeWithUnits(milliseconds: Long): Pair<String, String> {
            // The constant products are Int and fit: 1000*60*60*24 = 86,400,000. Each division is
            // done in Long because milliseconds is Long.
            val days = milliseconds / (1000 * 60 * 60 * 24)
            val hours = milliseconds / (1000 * 60 * 60) % 24
            val minutes = milliseconds / (1000 * 60) % 60
            val seconds = milliseconds / 1000 % 60

            return if (days > 0) {
                Pair(days.toString(), "Days")
            } else if (hours > 0) {
                Pair(hours.toString(), "Hours")
            } else if (minutes > 0) {
                Pair(minutes.toString(), "Minutes")
            } else {
                Pair(seconds.toString(), "Seconds")
            }
        }
    }
}

/*
 * Converts between date strings, Date objects and epoch values, measures gaps between a given date
 * or time and the current moment, and writes countdown text into TextViews using unit labels from
 * string resources. Most methods follow one path: parse a string with a SimpleDateFormat built for
 * that call from a companion pattern or a caller-given pattern, turn the Date into millis or a
 * Calendar, shift or subtract, then format the result with a second SimpleDateFormat. No formatter
 * is held in a field, so calls share no parsing state; the shared values are the companion pattern
 * strings. Some methods pin formatters to the Asia/Jakarta zone while others use the device zone,
 * so two methods given the same input can disagree near midnight. Failures are mostly caught and
 * passed to TraceUtils.logException, after which each method returns its own fallback (null, "",
 * 0, the input text or a fixed marker), while a few declare or rethrow exceptions instead.
 */
package com.selvifen.utils

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Methods are instance members, so callers need a DateUtils object; only the pattern strings below
 * can be reached through the companion without one.
 */
class DateUtils {

    /**
     * Pattern strings for SimpleDateFormat: MM is month and mm minute, HH a 0-23 hour and hh a
     * 1-12 hour, a the AM/PM marker, Z and X zone offsets, and text in single quotes is copied
     * literally. A pattern is only checked when a formatter is built from it, and several
     * constants hold the same pattern under different names.
     */
    companion object {
        val DATE_FORMAT_1 = "yyyyMMdd"
        val DATE_FORMAT_2 = "dd-MMM-yyyy"
        val DATE_FORMAT_3 = "dd/MM/yyyy"
        val DATE_FORMAT_4 = "MM-yyyy"
        val DATE_FORMAT_5 = "dd-MM-yyyy"
        val DATE_FORMAT_6 = "dd MMM yyyy"
        val DATE_FORMAT_7 = "yyyyMMddHHmmss"
        val DATE_FORMAT_8 = "dd MMM yyyy, HH:mm"
        val DATE_FORMAT_9 = "yyyy/MM/dd HH:mm:ss"
        val DATE_FORMAT_10 = "yyyy-MM-dd HH:mm:ss"
        val DATE_FORMAT_11 = "yyyy-MM-dd HH:mm:ss.SSS"
        val DATE_FORMAT_12 = "dd-MM-yyyy HH:mm:ss"
        val DATE_FORMAT_13 = "MMMM"
        val DATE_FORMAT_14 = "dd-MMM-yy"
        val DATE_FORMAT_15 = "dd MMMM yyyy"
        /**
         * Weekday, day, short month, year, time and a numeric offset such as +0530;
         * getNativeContentPublishedDate reads it with ENGLISH names so the weekday and month words
         * match.
         */
        val DATE_FORMAT_16 = "EEE, dd MMM yyyy HH:mm:ss Z"
        /**
         * The quoted T is a literal separator between date and time, and Z expects a numeric
         * offset such as +0700 with no colon.
         */
        val DATE_FORMAT_17 = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
        val DATE_FORMAT_18 = "MMM dd, yyyy"
        val DATE_FORMAT_19 = "dd MMMM yyyy • HH:mm"
        val DATE_FORMAT_20 = "MMM dd yyyy"
        val DATE_FORMAT_21 = "dd/MM/yy"
        val DATE_FORMAT_22 = "dd MMMM • "
        val DATE_FORMAT_23 = "MMM dd, yyyy hh:mm:ss a"
        val DATE_FORMAT_24 = "yyyy-MM-dd"
        val DATE_FORMAT_25 = "yyyy-MM-dd'T'HH:mm:ss"
        val DATE_FORMAT_26 = "yyyy-MM-dd HH:mm"
        val TIME_FORMAT_1 = "HH:mm"
        val TIME_FORMAT_25 = "yyyy-MM-ddTHH:mm:ss"
        val DATE_FORMAT_27 = "MMMM yyyy"
        val DATE_FORMAT_28 = "dd MMM yyyy - HH:mm a"
        val DATE_FORMAT_29 = "dd.MM.yyyy"
        /**
         * X is the ISO 8601 offset letter, so the text may end in Z for UTC or an offset such as
         * +07.
         */
        val DATE_FORMAT_30 = "yyyy-MM-dd'T'HH:mm:ssX"
        val DATE_FORMAT_31 = "dd MMM yyyy - HH:mm:ss a"
        val DATE_FORMAT_32 = "MMMM dd, yyyy"
        val DATE_FORMAT_33 = "yyyy-MM-dd HH:mm:ss"
        val DATE_FORMAT_34 = "dd/MM/yy - "
        /**
         * zzzz writes the full zone name rather than its abbreviation.
         */
        val DATE_FORMAT_35 = "EEE MMM dd HH:mm:ss zzzz yyyy"
        val DATE_FORMAT_36 = "dd MMMM yyyy, HH:mm (zzz)"
        val DATE_FORMAT_37 = "dd"
        val DATE_FORMAT_38 = "MM-dd-yyyy"
        val DATE_FORMAT_39 = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS"
        val DATE_FORMAT_40 = "dd/MM/yyyy HH:mm"
        val DATE_FORMAT_41 = "dd MMM yyyy • HH:mm"
        val DATE_FORMAT_42 = "dd MMM yyyy - HH:mm a"
        val DATE_FORMAT_43 = "yyyyMM"
        val DATE_FORMAT_44 = "MMMM yyyy"
        val DATE_FORMAT_45 = "MMM yyyy"
        val DATE_FORMAT_46 = "dd MMM yyyy, HH:mm a"
        val DATE_FORMAT_47 = "dd MM yyyy . HH:MM"
        /**
         * The quoted WIB is printed as fixed text and is not derived from the formatter's time
         * zone.
         */
        val DATE_FORMAT_48 = "dd MMMM yyyy, HH:mm 'WIB'"
    }

    var TWENTY_FOUR_HOURS = 24

    /**
     * Method to return Current Date
     *
     * @param outputFormat
     * @return Today Date
     */
    fun getTodayDateString(outputFormat: String?, translate: Boolean): String? {
        // A null or empty pattern falls back to DATE_FORMAT_1, so the default result is eight
        // digits: four-digit year, then month and day.
        val formatStr = if (outputFormat.isNullOrEmpty()) {
            DATE_FORMAT_1
        } else {
            outputFormat
        }
        // translate = true uses the device locale, so MMM and EEE names follow the device
        // language; false pins ENGLISH names.
        return SimpleDateFormat(
            formatStr,
            if (translate) Locale.getDefault() else Locale.ENGLISH
        ).format(Calendar.getInstance().time)
    }

    /**
     * Method to return Current Date
     *
     * @param outputFormat
     * @return Today Date
     */
    fun getTodayDate(outputFormat: String?, translate: Boolean): Date? {
        val formatStr = if (outputFormat.isNullOrEmpty()) {
            DATE_FORMAT_1
        } else {
            outputFormat
        }
        // Formats the current moment and parses it back with the same pattern; fields not in the
        // pattern are dropped, so with the yyyyMMdd default the result is today at 00:00 in the
        // device zone.
        val date = SimpleDateFormat(
            formatStr,
            if (translate) Locale.getDefault() else Locale.ENGLISH
        ).format(Calendar.getInstance().time)
        try {
            val dateFormat =
                SimpleDateFormat(formatStr, if (translate) Locale.getDefault() else Locale.ENGLISH)
            return dateFormat.parse(date)
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        // Reached only when the round trip fails to parse.
        return null
    }

    /**
     * Returns true only when date1 is strictly later than date2, both read as dd/MM/yyyy in the
     * device locale; equal dates, a null date1 or any parse failure give false.
     */
    fun compareDates(date1: String?, date2: String?): Boolean {
        try {
            val sdf = SimpleDateFormat(DATE_FORMAT_3, Locale.getDefault())
            val startDate = if (date1 != null) sdf.parse(date1) else null
            val endDate = if (date2 != null) sdf.parse(date2) else null
            // A null startDate makes the safe call yield null, and ?: 0 turns that into not later,
            // so the method falls through to false.
            if ((startDate?.compareTo(endDate) ?: 0) > 0) {
                return true
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        return false
    }

    /**
     * Method to return difference between two dates in millis
     *
     * @param startDate Start date
     * @param endDate   End date
     * @return Return difference in millis between two dates.
     */
    fun getDifferenceBetweenDates(startDate: Date, endDate: Date): Long {
        try {
            // Positive when endDate is later; two dates one hour apart give 3600000.
            return endDate.time - startDate.time
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        return 0L
    }

    /**
     * Method to return difference between two dates in days
     *
     * @param startDate Start date
     * @param endDate   End date
     * @return Difference in days between two dates
     */
    fun getDifferenceInDays(startDate: Date, endDate: Date?): Long {
        // Long.MAX_VALUE is returned both for a missing end date and for any failure, so the two
        // cases share one value.
        if (endDate == null) {
            return Long.MAX_VALUE
        }

        try {
            // Delegates to getNoOfDays, which truncates toward zero: 36 hours gives 1 and minus 36
            // hours gives -1.
            return getNoOfDays(endDate.time - startDate.time)
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        return Long.MAX_VALUE
    }

    /**
     * Converts a millisecond span to whole days by integer division; DAY_MILLIS is 86400000, which
     * fits in Int, and dividing the Long by it keeps the result a Long.
     */
    fun getNoOfDays(timeInMillis: Long): Long {
        val SECOND_MILLIS = 1000
        val MINUTE_MILLIS = 60 * SECOND_MILLIS
        val HOUR_MILLIS = 60 * MINUTE_MILLIS
        val DAY_MILLIS = 24 * HOUR_MILLIS
        return timeInMillis / DAY_MILLIS
    }

    /**
     * Tests whether today lies within startDate..endDate inclusive, both given as yyyy-MM-dd in
     * ENGLISH. Null or empty bounds return false; a bound that does not parse throws
     * ParseException to the caller, since those parses sit outside the try.
     */
    @Throws(Exception::class)
    fun isBetweenDates(startDate: String?, endDate: String?): Boolean {
        if (startDate.isNullOrEmpty() || endDate.isNullOrEmpty()) {
            return false
        }
        var date: Date? = null
        var endDateNew: Date? = null
        var today: Date? = null
        val sdf = SimpleDateFormat(DATE_FORMAT_24, Locale.ENGLISH)

        date = sdf.parse(startDate)
        endDateNew = sdf.parse(endDate)
        // Formatting now and parsing it back strips the time of day, so today becomes local
        // midnight and compares equal to a bound that names today.
        val todayString = sdf.format(Date())
        today = sdf.parse(todayString)

        try {
            // parse either returns a Date or throws, so these casts hold once execution reaches
            // here.
            return isBetween(today, date as Date, endDateNew as Date)
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        return false
    }

    /**
     * Same inclusive check as isBetweenDates on clock times in hh:mm aa form, such as 09:30 AM.
     * Every value parses onto the same epoch day, so only the time of day is compared, and start
     * must be earlier than end on the clock; otherwise only the exact endpoints match.
     */
    @Suppress("SameParameterValue")
    @Throws(Exception::class)
    fun isBetweenTimes(startTime: String?, endTime: String?): Boolean {
        if (startTime.isNullOrEmpty() || endTime.isNullOrEmpty()) {
            return false
        }
        var date: Date? = null
        var endDateNew: Date? = null
        var today: Date? = null
        val HH_MM_A = "hh:mm aa"
        val sdf = SimpleDateFormat(HH_MM_A, Locale.ENGLISH)

        date = sdf.parse(startTime)
        endDateNew = sdf.parse(endTime)
        // Round-tripping now through hh:mm aa keeps hour, minute and marker only, so the check has
        // minute precision: with end 05:00 PM the result stays true for that whole minute.
        val todayString = sdf.format(Date())
        today = sdf.parse(todayString)

        try {
            return isBetween(today, date as Date, endDateNew as Date)
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        return false
    }

    /**
     * Date.compareTo returns -1, 0 or 1. The result is true when checkDate equals either bound, or
     * is strictly after startDate and strictly before endDate; a null checkDate leaves both
     * matches null and gives false.
     */
    fun isBetween(checkDate: Date?, startDate: Date, endDate: Date): Boolean {
        var isBetween = false
        try {
            val startMatching = checkDate?.compareTo(startDate)
            val endMatching = checkDate?.compareTo(endDate)
            if (startMatching != null && endMatching != null) {
                // !(startMatching <= 0) means after the start, and !(endMatching >= 0) means
                // before the end.
                isBetween =
                    (0 == startMatching || 0 == endMatching) || (!(startMatching <= 0) && !(endMatching >= 0))
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }

        return isBetween
    }

    /**
     * Method to set countdown timer
     *
     * @param tvTimer               text view reference
     * @param milliseconds          pass current time in milli seconds
     * @param showSeparator         whether to show separator
     * @param showDoubleDigits      showing single digit as double digit.
     * @param showSeconds           whether to show seconds also or not
     */
    @SuppressLint("SetTextI18n")
    fun setTimerWithFullTimeString(
        tvTimer: TextView?,
        milliseconds: Long,
        showSeparator: Boolean,
        showDoubleDigits: Boolean,
        showSeconds: Boolean,
    ) {
        // Nothing is drawn for a null view.
        if (tvTimer == null) {
            return
        }

        try {
            // Splits the span into days plus remainders, each unit subtracting what the next
            // larger unit already counted. For 90061000 ms this gives 1 day, 1 hour (25 - 24), 1
            // minute (1501 - 1500) and 1 second (90061 - 90060).
            val days = TimeUnit.MILLISECONDS.toDays(milliseconds)
            val hours = TimeUnit.MILLISECONDS.toHours(milliseconds) -
                    TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(milliseconds))
            val minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds) -
                    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliseconds))
            val seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliseconds))

            var daysStr: String
            var hoursStr: String
            var minutesStr: String
            var secondsStr: String

            // showDoubleDigits pads only values below 10, so 5 becomes 05 while 12 or 120 stay as
            // they are.
            daysStr = if (days < 10 && showDoubleDigits) {
                "0$days"
            } else {
                days.toString() + ""
            }
            hoursStr = if (hours < 10 && showDoubleDigits) {
                "0$hours"
            } else {
                hours.toString() + ""
            }
            minutesStr = if (minutes < 10 && showDoubleDigits) {
                "0$minutes"
            } else {
                minutes.toString() + ""
            }

            // Unit labels come from string resources, so their wording follows the app's localized
            // resources.
            val daysDisplay = tvTimer.context.resources.getString(R.string.days)
            val hoursDisplay = tvTimer.context.resources.getString(R.string.hrs)
            val minutesDisplay = tvTimer.context.resources.getString(R.string.mins1)
            val secondsDisplay = tvTimer.context.resources.getString(R.string.secs)

            var timerText: String
            // The first non-zero unit among days, hours and minutes decides how many fields
            // appear, and every smaller unit is shown even when zero. With seconds and double
            // digits, 90061000 ms gives 01 D : 01 H : 01 M : 01 S and 45000 ms gives 45 S, where
            // the letters stand for the resource labels.
            timerText = if (showSeconds) {
                secondsStr = if (seconds < 10 && showDoubleDigits) {
                    "0$seconds"
                } else {
                    seconds.toString() + ""
                }

                if (days > 0) {
                    String.format(Locale.getDefault(), "%s %s : %s %s : %s %s : %s %s",
                        daysStr, daysDisplay,
                        hoursStr, hoursDisplay,
                        minutesStr, minutesDisplay,
                        secondsStr, secondsDisplay)
                } else if (hours > 0) {
                    String.format(Locale.getDefault(), "%s %s : %s %s : %s %s",
                        hoursStr, hoursDisplay,
                        minutesStr, minutesDisplay,
                        secondsStr, secondsDisplay)
                } else if (minutes > 0) {
                    String.format(Locale.getDefault(), "%s %s : %s %s",
                        minutesStr, minutesDisplay,
                        secondsStr, secondsDisplay)
                } else {
                    String.format(Locale.getDefault(), "%s %s", secondsStr, secondsDisplay)
                }
            } else {
                // Without seconds, a span under one minute falls through to the minutes-only case
                // and shows 0 minutes (00 when padded); seconds are dropped, not rounded up.
                if (days > 0) {
                    String.format(Locale.getDefault(), "%s %s : %s %s : %s %s",
                        daysStr, daysDisplay,
                        hoursStr, hoursDisplay,
                        minutesStr, minutesDisplay)
                } else if (hours > 0) {
                    String.format(Locale.getDefault(), "%s %s : %s %s",
                        hoursStr, hoursDisplay,
                        minutesStr, minutesDisplay)
                } else {
                    String.format(Locale.getDefault(), "%s %s", minutesStr, minutesDisplay)
                }
            }

            // Removing every colon-and-space leaves the space before each colon, turning 01 D : 01
            // H into 01 D 01 H.
            if (!showSeparator) {
                timerText = timerText.replace(": ".toRegex(), "")
            }

            tvTimer.text = timerText
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Method to get countdown timer text
     *
     * @param milliseconds          pass current time in milli seconds
     * @param showDoubleDigits      showing single digit as double digit.
     * @param showSeconds           whether to show seconds also or not
     */
    @SuppressLint("SetTextI18n")
    fun getTimerString(
        context: Context, milliseconds: Long, showDoubleDigits: Boolean, showSeconds: Boolean
    ): String? {
        // Builds the same unit-by-unit text as setTimerWithFullTimeString, always keeping the
        // colon separators, and returns it instead of setting a view; any exception yields an
        // empty string.
        try {
            val daysStr: String
            val hoursStr: String
            val minutesStr: String
            val secondsStr: String

            val daysDisplay = context.resources.getString(R.string.days)
            val hoursDisplay = context.resources.getString(R.string.hrs)
            val minutesDisplay = context.resources.getString(R.string.mins1)
            val secondsDisplay = context.resources.getString(R.string.secs)

            // Zero or negative spans short-circuit to the fixed 00:00 text plus the seconds label,
            // whatever showSeconds or showDoubleDigits say.
            if (milliseconds <= 0) {
                return String.format(
                    Locale.getDefault(),
                    "%s %s",
                    "00:00",
                    secondsDisplay
                )
            }

            // Same breakdown as the view version: 3725000 ms gives 0 days, 1 hour, 2 minutes and 5
            // seconds, shown with seconds and padding as 01 H : 02 M : 05 S with resource labels
            // in place of the letters.
            val days = TimeUnit.MILLISECONDS.toDays(milliseconds)
            val hours = TimeUnit.MILLISECONDS.toHours(milliseconds) -
                    TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(milliseconds))
            val minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds) -
                    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliseconds))
            val seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliseconds))

            daysStr = if (days < 10 && showDoubleDigits) {
                "0$days"
            } else {
                days.toString() + ""
            }
            hoursStr = if (hours < 10 && showDoubleDigits) {
                "0$hours"
            } else {
                hours.toString() + ""
            }
            minutesStr = if (minutes < 10 && showDoubleDigits) {
                "0$minutes"
            } else {
                minutes.toString() + ""
            }

            return if (showSeconds) {
                secondsStr = if (seconds < 10 && showDoubleDigits) {
                    "0$seconds"
                } else {
                    seconds.toString() + ""
                }

                if (days > 0) {
                    String.format(Locale.getDefault(), "%s %s : %s %s : %s %s : %s %s",
                        daysStr, daysDisplay,
                        hoursStr, hoursDisplay,
                        minutesStr, minutesDisplay,
                        secondsStr, secondsDisplay)
                } else if (hours > 0) {
                    String.format(Locale.getDefault(), "%s %s : %s %s : %s %s",
                        hoursStr, hoursDisplay,
                        minutesStr, minutesDisplay,
                        secondsStr, secondsDisplay)
                } else if (minutes > 0) {
                    String.format(Locale.getDefault(), "%s %s : %s %s",
                        minutesStr, minutesDisplay,
                        secondsStr, secondsDisplay)
                } else {
                    String.format(Locale.getDefault(), "%s %s", secondsStr, secondsDisplay)
                }
            } else {
                if (days > 0) {
                    String.format(Locale.getDefault(), "%s %s : %s %s : %s %s",
                        daysStr, daysDisplay,
                        hoursStr, hoursDisplay,
                        minutesStr, minutesDisplay)
                } else if (hours > 0) {
                    String.format(Locale.getDefault(), "%s %s : %s %s",
                        hoursStr, hoursDisplay,
                        minutesStr, minutesDisplay)
                } else {
                    String.format(Locale.getDefault(), "%s %s", minutesStr, minutesDisplay)
                }
            }


        } catch (e: Exception) {
            TraceUtils.logException(e)
        }

        return ""
    }

    /**
     * Method to set countdown timer
     *
     * @param  timeInMillis     current time in milli seconds
     */
    fun getTimerString(timeInMillis: Long): String? {
        // Truncates to whole seconds and shows minutes:seconds, both padded to two digits. Minutes
        // are not capped at 59, so 75000 gives 01:15 and 3725000 gives 62:05.
        var secondsLeft = timeInMillis / 1000

        val minutes: Long = (secondsLeft) / 60
        val seconds = (secondsLeft - 60 * minutes)
        val mins = (if (minutes < 10) "0$minutes" else "$minutes")
        val secs = (if (seconds < 10) "0$seconds" else "$seconds")
        return "$mins:$secs"
    }

    /**
     * API to set Timer with Hours String
     */
    @SuppressLint("SetTextI18n")
    fun setTimerWithHoursString(context: Context?, tvTimer: TextView?, total: Long, redValue: Long) {
        // A context is needed for labels and colour and a view for output; if either is missing
        // nothing happens.
        if (tvTimer == null || context == null) return

        try {
            // total is in milliseconds and is truncated to whole seconds; hours are not wrapped at
            // 24. For 3725000 ms: second 3725, minute 62, hours 1, giving the fields 01, 02 and
            // 05.
            val second = total / 1000
            var sign: String

            val minute = second / 60
            val hours = minute / 60
            val hour = hours

            val secondInString = if (second - minute * 60 < 10) "0${second - minute * 60}" else "${second - minute * 60}"
            val minuteInString =   if (minute - hours * 60 < 10)  "0${minute - hours * 60}" else "${minute - hours * 60}"
            val hourInString = if (hours < 10) "0$hours" else "$hours"

            // The label names the largest non-zero unit: hours when an hour or more remains,
            // minutes when under an hour with at least one whole minute, otherwise seconds. So
            // 3725000 ms shows 01:02:05 with the hrs label, 125000 ms shows 02:05 with mins, and
            // 45000 ms shows 45 with secs.
            sign = context.resources.getString(R.string.hrs)
            if (hour <= 0) {
                sign = context.resources.getString(R.string.mins)
            }
            if (hour <= 0 && minute - hours * 60 <= 0) {
                sign = context.resources.getString(R.string.secs)
            }

            var color = R.color.dark
            // redValue is a threshold in seconds: when positive, the text turns pinkish_red once
            // the remaining whole seconds fall to it or below; 0 or less keeps the dark colour
            // throughout.
            if (redValue > 0 && second <= redValue) {
                color = R.color.pinkish_red
            }

            val colorInt = ContextCompat.getColor(context, color)

            // Leading 00 fields are dropped from the text, in step with the label chosen above.
            if (hourInString.trim().equals("00")) {
                if (minuteInString.trim().equals("00")) {
                    tvTimer.text = "$secondInString $sign"
                }
                else {
                    tvTimer.text = "$minuteInString:$secondInString $sign"
                }
            }
            else {
                tvTimer.text = "$hourInString:$minuteInString:$secondInString $sign"
            }

            tvTimer.setTextColor(colorInt)
        }
        catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }


    /**
     * API to set Timer with numbers only
     */
    @SuppressLint("SetTextI18n")
    fun setTimerWithNumbersOnly(context: Context?, tvTimer: TextView?, total: Long, redValue: Long) {
        // Same field layout and colour rule as setTimerWithHoursString without any unit label:
        // 3725000 ms shows 01:02:05, 125000 shows 02:05 and 45000 shows 45.
        if (tvTimer == null || context == null) return

        try {
            val second = total / 1000

            val minute = second / 60
            val hours = minute / 60

            val secondInString = if (second - minute * 60 < 10) "0${second - minute * 60}" else "${second - minute * 60}"
            val minuteInString =   if (minute - hours * 60 < 10)  "0${minute - hours * 60}" else "${minute - hours * 60}"
            val hourInString = if (hours < 10) "0$hours" else "$hours"

            var color = R.color.dark
            if (redValue > 0 && second <= redValue) {
                color = R.color.pinkish_red
            }

            val colorInt = ContextCompat.getColor(context, color)

            if (hourInString.trim().equals("00")) {
                if (minuteInString.trim().equals("00")) {
                    tvTimer.text = "$secondInString"
                }
                else {
                    tvTimer.text = "$minuteInString:$secondInString"
                }
            }
            else {
                tvTimer.text = "$hourInString:$minuteInString:$secondInString"
            }

            tvTimer.setTextColor(colorInt)
        }
        catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Parses dateString with the pattern passed as outputFormat, using ENGLISH names; nothing is
     * formatted. Null or empty text, a null or invalid pattern, or unparseable text all end in
     * null.
     */
    fun getDateWithCustomFormat(dateString: String?, outputFormat: String?): Date? {
        if (dateString.isNullOrEmpty()) {
            return null
        }
        try {
            val sdf = SimpleDateFormat(outputFormat, Locale.ENGLISH)
            return sdf.parse(dateString)
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        return null
    }

    /** Method to return date by adding no of days to given date
     *
     * @param dateString
     * @param inputFormat
     * @param outputFormat
     * @return parsed Date
     */
    fun getParsedDateByAddingDays(
        dateString: String?, inputFormat: String?,
        outputFormat: String?, noOfDays: Int
    ): String? {
        // Without an input pattern nothing can be parsed, so the result is an empty string.
        if (TextUtils.isEmpty(inputFormat)) {
            return ""
        }
        // An empty output pattern falls back to DATE_FORMAT_1.
        val formatStr = if (TextUtils.isEmpty(outputFormat))
            DATE_FORMAT_1
        else
            outputFormat
        try {
            val sdf = SimpleDateFormat(inputFormat, Locale.ENGLISH)
            val cal = Calendar.getInstance()
            // Input is read with ENGLISH names and output written with device-locale names, so a
            // month name can change language between input and result. A null dateString makes the
            // cast below fail, which ends in the empty-string fallback.
            val date = dateString?.let { sdf.parse(it) }
            cal.time = date as Date

            // Calendar.add rolls over month and year ends and accepts negative counts, so -1 on
            // the first of a month gives the last day of the previous month.
            cal.add(Calendar.DAY_OF_MONTH, noOfDays)
            val sdfOutputFormat = SimpleDateFormat(formatStr, Locale.getDefault())
            return sdfOutputFormat.format(Date(cal.timeInMillis))
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        return ""
    }

    /**
     * Reads and writes the same yyyy-MM-dd pattern, which normalises the text: one-digit fields
     * come back as two digits and, since parsing is lenient by default, an overflowing field such
     * as day 32 rolls into the next month. Null input or a parse failure gives an empty string.
     */
    fun getFormattedDate(dateStr: String?): String? {
        try {
            val sdf = SimpleDateFormat(DATE_FORMAT_24, Locale.ENGLISH)
            val date = if (dateStr != null) sdf.parse(dateStr) else null
            if (date != null) {
                val sdfRequired = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                return sdfRequired.format(date)
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        return ""
    }

    fun getFormattedDateHistory(dateStr: String):String? {
        try {
            // Chooses the input pattern by the characters in dateStr and always writes dd MMMM
            // yyyy in the device locale. The checks run in order, so text with both '-' and ':' is
            // read as yyyy-MM-dd HH:mm:ss even if it also holds '/' or GMT; text with '/' as
            // dd/MM/yyyy; text with GMT as full weekday, date, time and zone; anything else as
            // fourteen digits yyyyMMddHHmmss. Any failure returns an empty string.
            if (dateStr.contains("-") && dateStr.contains(":")) {
                val originalFormat1  = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val dueDate = originalFormat1.parse(dateStr)
                val required = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
                if (dueDate != null) {
                    return required.format(dueDate)
                }
            }
            else if (dateStr.contains("/")) {
                val originalFormat1 = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                val dueDate = originalFormat1.parse(dateStr)
                val required = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
                if (dueDate != null) {
                    return required.format(dueDate)
                }
            }
            else if (dateStr.contains("GMT")) {
                // EEEE expects a full English weekday name. The parser has Asia/Jakarta set while
                // the output formatter keeps the device zone, so the printed day can differ from
                // the day written in the input near midnight.
                val originalFormat1  = SimpleDateFormat("EEEE, dd MMM yyyy HH:mm:ss z", Locale.ENGLISH)
                originalFormat1.timeZone = TimeZone.getTimeZone("Asia/Jakarta")
                val dueDate = originalFormat1.parse(dateStr)
                val required = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
                if (dueDate != null) {
                    return required.format(dueDate)
                }
            }
            else {
                val originalFormat1  = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
                val dueDate = originalFormat1.parse(dateStr)
                val required = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
                if (dueDate != null) {
                    return required.format(dueDate)
                }
            }

        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        return ""
    }

    /**
     * Same branch order, parsers and empty-string fallback as getFormattedDateHistory, but the
     * output uses the short month pattern dd MMM yyyy.
     */
    fun getFormattedDateBillHistory(dateStr: String):String? {
        try {
            if (dateStr.contains("-") && dateStr.contains(":")) {
                val originalFormat1  = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val dueDate = originalFormat1.parse(dateStr)
                val required = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                if (dueDate != null) {
                    return required.format(dueDate)
                }
            }
            else if (dateStr.contains("/")) {
                val originalFormat1 = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                val dueDate = originalFormat1.parse(dateStr)
                val required = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                if (dueDate != null) {
                    return required.format(dueDate)
                }
            }
            else if (dateStr.contains("GMT")) {
                val originalFormat1  = SimpleDateFormat("EEEE, dd MMM yyyy HH:mm:ss z", Locale.ENGLISH)
                originalFormat1.timeZone = TimeZone.getTimeZone("Asia/Jakarta")
                val dueDate = originalFormat1.parse(dateStr)
                val required = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                if (dueDate != null) {
                    return required.format(dueDate)
                }
            }
            else {
                val originalFormat1  = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
                val dueDate = originalFormat1.parse(dateStr)
                val required = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                if (dueDate != null) {
                    return required.format(dueDate)
                }
            }

        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        return ""
    }
    fun getFormattedMonthDate(dateStr: String):String? {
        try {
            // Same detection as getFormattedDateHistory without the GMT branch: text that has
            // neither '-' with ':' nor '/' goes to the fourteen-digit parser. Output is MMMM dd,
            // yyyy in the device locale, and failures return an empty string.
            val originalFormat1: SimpleDateFormat = if (dateStr.contains("-") && dateStr.contains(":")) {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            } else if(dateStr.contains("/")){
                SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            } else {
                SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
            }

            val dueDate = originalFormat1.parse(dateStr)
            val required = SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault())
            if (dueDate != null) {
                return required.format(dueDate)
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        return ""
    }
    fun getFormattedUsageDate(dateStr: String):String? {
        try {
            // Same as getFormattedMonthDate except for the short month name in MMM dd, yyyy.
            val originalFormat1: SimpleDateFormat = if (dateStr.contains("-") && dateStr.contains(":")) {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            } else if(dateStr.contains("/")){
                SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            } else {
                SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
            }

            val dueDate = originalFormat1.parse(dateStr)
            val required = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
            if (dueDate != null) {
                return required.format(dueDate)
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        return ""
    }


    /* Method to convert Native Content published Date
    *
    * Input Format   Fri, 13 Sep 2019 17:03:36 +0530
    * Output Format  Date
    * */
    fun getNativeContentPublishedDate(dateString: String?): Date? {
        // TextUtils.isEmpty covers both null and empty, which is what lets the !! below hold.
        if (TextUtils.isEmpty(dateString)) {
            return null
        }

        try {
            // Reads DATE_FORMAT_16 with ENGLISH names; the numeric offset in the text fixes the
            // instant, so the device zone does not shift it. Unparseable text returns null.
            val sdf = SimpleDateFormat(DATE_FORMAT_16, Locale.ENGLISH)
            return sdf.parse(dateString!!)
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }

        return null
    }

    /** Method to return date by adding no of days to given date
     *
     * @param dateString
     * @param outputFormat
     * @return date
     */
    fun getOffsetDate(
        dateString: String?,
        outputFormat: String?,
        offsetDays: Int
    ): String? {
        // With an empty pattern, DATE_FORMAT_1 is used for both reading and writing.
        val formatStr = if (TextUtils.isEmpty(outputFormat))
            DATE_FORMAT_1
        else
            outputFormat
        try {
            val cal = Calendar.getInstance()
            cal.time = Date()
            // The same formatter parses dateString and formats the result, so dateString must
            // already be in outputFormat.
            val sdf = SimpleDateFormat(formatStr, Locale.getDefault())
            // An empty dateString counts from the current moment; with yyyyMMdd and offset -1 that
            // yields yesterday as eight digits.
            if (!TextUtils.isEmpty(dateString)) {
                val date = dateString?.let { sdf.parse(it) }
                cal.time = date as Date
            }
            cal.add(Calendar.DAY_OF_MONTH, offsetDays)
            return sdf.format(cal.time)
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        return ""
    }

    /** Method to parse given date
     *
     * @param dateString
     * @param inputFormat
     * @param aOutputFormat
     * @return parsed Date
     */
    fun getParsedDate(
            dateString: String?, inputFormat: String?,
            aOutputFormat: String?
    ): String? {
        // Reformats dateString from inputFormat, read with ENGLISH names, to aOutputFormat,
        // written with device-locale names, with DATE_FORMAT_6 when none is given. An empty
        // inputFormat gives an empty string.
        if (TextUtils.isEmpty(inputFormat)) {
            return ""
        }
        val formatStr = if (TextUtils.isEmpty(aOutputFormat))
            DATE_FORMAT_6
        else
            aOutputFormat
        try {
            val sdfInputFormat = SimpleDateFormat(inputFormat, Locale.ENGLISH)
            val sdfOutputFormat = SimpleDateFormat(formatStr, Locale.getDefault())
            // On any failure the input text is returned as is; a null dateString makes date!!
            // throw, and null concatenated with "" comes back as the four letters null.
            val date = dateString?.let { sdfInputFormat.parse(it) }
            return sdfOutputFormat.format(date!!)
        } catch (e: Exception) {
            TraceUtils.logException(e)
            return dateString+""
        }
    }


    /** Method to parse given date
     *
     * @param dateString
     * @param inputFormat
     * @param outputFormat
     * @return parsed Date
     */
    fun getParsedDateBasesOnLanguage(
        dateString: String?,
        inputFormat: String?,
        outputFormat: String?
    ): String? {
        // Differs from getParsedDate only in reading the input with the device locale, so month
        // and weekday names in dateString must be in the device language.
        if (TextUtils.isEmpty(inputFormat)) {
            return ""
        }
        val formatStr = if (TextUtils.isEmpty(outputFormat))
            DATE_FORMAT_6
        else
            outputFormat
        try {
            val sdfInputFormat = SimpleDateFormat(inputFormat, Locale.getDefault())
            val sdfOutputFormat = SimpleDateFormat(formatStr, Locale.getDefault())
            val date = dateString?.let { sdfInputFormat.parse(it) }
            return sdfOutputFormat.format(date!!)
        } catch (e: Exception) {
            TraceUtils.logException(e)
            return dateString+""
        }
    }

    fun newsDate(inputString: String):String {
        // Reads MMM dd, yyyy, hh:mm:ss a text with US names in the device zone and writes dd MMM
        // yyyy in Asia/Jakarta, so the day can move when the two zones are on different dates.
        val inputFormat: SimpleDateFormat = SimpleDateFormat("MMM dd, yyyy, hh:mm:ss a", Locale.US)
        val outputFormat: SimpleDateFormat = SimpleDateFormat("dd MMM yyyy", Locale.US)
        outputFormat.timeZone = TimeZone.getTimeZone("Asia/Jakarta")
        try {
            val date = inputFormat.parse(inputString)
            val outputString: String = outputFormat.format(date!!)
            return outputString
        } catch (e:Exception) {
            TraceUtils.logException(e)
        }
        // On failure the input is returned unchanged.
        return inputString
    }

    /* Method to parse latest bill month date
    *
    * Returns the month before the given date in the output format
    * */
    fun getParsedBillDate(dateString: String?, inputFormat: String?, outputFormat: String?): String? {
        // Steps back one calendar month from the parsed date. Calendar clamps the day, so the 31st
        // of a month moves to the last day of a shorter previous month. Input is read with ENGLISH
        // names in the device zone; output uses device-locale names in Asia/Jakarta.
        var date: Date? = null
        try {
            val inputFormatter = SimpleDateFormat(inputFormat, Locale.ENGLISH)
            val outputFormatter = SimpleDateFormat(outputFormat, Locale.getDefault())
            outputFormatter.timeZone = TimeZone.getTimeZone("Asia/Jakarta")
            date = dateString?.let { inputFormatter.parse(it) }

            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.add(Calendar.MONTH, -1)
            return outputFormatter.format(calendar.time)
        } catch (e: Exception) {
            TraceUtils.logException(e)
            // On failure the result is "" plus the parsed Date: the text null when parsing failed,
            // otherwise the Date's own toString form.
            return "" + date
        }
    }

    /** Method to parse string contains date.
     *
     * @param dateString
     * @param inputFormat - Format in which String is present
     * @param outputFormat - Format to which String needs to parse
     * @return Parsed String
     */
    fun getParsedDate(
            dateString: String?, inputFormat: String?,
            outputFormat: String?, language: String?
    ): String? {
        // An empty inputFormat gives "", and an empty outputFormat falls back to DATE_FORMAT_6.
        if (TextUtils.isEmpty(inputFormat)) {
            return ""
        }
        val formatStr = if (TextUtils.isEmpty(outputFormat))
            DATE_FORMAT_6
        else
            outputFormat
        var date: Date? = null
        try {
            val sdfInputFormat =
                    SimpleDateFormat(inputFormat, if (language != null) Locale.forLanguageTag(language) else Locale.getDefault())
            val sdfOutputFormat =
                    SimpleDateFormat(formatStr, if (language != null) Locale.forLanguageTag(language) else Locale.getDefault())
            date = if (dateString != null) sdfInputFormat.parse(dateString) else null
            // A null dateString returns null here rather than an empty string.
            if (date == null) {
                return null
            }
            try {
                return sdfOutputFormat.format(date)
            } catch (e: Exception) {
                TraceUtils.logException(e)
                // If only the formatting step fails, the Date's toString text is returned.
                return date.toString()
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
            // A parse failure returns the text null, since date is still null at this point.
            return "" + date
        }
    }

    /** Method to parse string contains date.
     *
     * @param dateString
     * @param inputFormat  - Format in which String is present
     * @param outputFormat - Format to which String needs to parse
     * @param isEnglish - INPUT language is in English
     * @return Parsed Date
     */
    fun getFormattedDate(
        dateString: String?,
        inputFormat: String?,
        outputFormat: String?,
        isEnglish: Boolean
    ): Date? {
        // Normalises a date string to a Date trimmed to outputFormat: the text is parsed,
        // formatted with the output pattern and parsed again, so with the default yyyyMMdd any
        // time of day is cut to midnight in the device zone. isEnglish picks ENGLISH names for
        // both steps, otherwise the device locale.
        if (TextUtils.isEmpty(inputFormat)) {
            return null
        }
        val formatStr = if (TextUtils.isEmpty(outputFormat)) {
            DATE_FORMAT_1
        } else {
            outputFormat
        }
        try {
            val sdfInputFormat =
                SimpleDateFormat(inputFormat, if (!isEnglish) Locale.getDefault() else Locale.ENGLISH)
            val sdfOutputFormat = SimpleDateFormat(
                formatStr, if (!isEnglish) Locale.getDefault() else Locale.ENGLISH
            )
            val cal = Calendar.getInstance()
            val date = dateString?.let { sdfInputFormat.parse(it) }
            cal.time = date as Date

            val today = sdfOutputFormat.format(Date(cal.timeInMillis))
            val todayDate = sdfOutputFormat.parse(today!!)
            return todayDate
        } catch (e: Exception) {
            TraceUtils.logException(e)
            // On failure the work is retried once through getFormattedDate1 with the opposite
            // isEnglish flag, so both ENGLISH and device-locale names are tried; that retry
            // returns null if it fails too.
            return getFormattedDate1(dateString, inputFormat, formatStr, !isEnglish)
        }
    }

    /**
     * Same parse-format-parse trimming as getFormattedDate with the locale chosen by isEnglish,
     * but without a retry: any failure, including a null dateString, returns null.
     */
    fun getFormattedDate1(
            dateString: String?, inputFormat: String?, outputFormat:
            String?, isEnglish: Boolean
    ): Date? {
        if (TextUtils.isEmpty(inputFormat)) {
            return null
        }
        val formatStr = if (TextUtils.isEmpty(outputFormat)) {
            DATE_FORMAT_1
        } else {
            outputFormat
        }
        try {
            val sdfInputFormat =
                    SimpleDateFormat(inputFormat, if (!isEnglish) Locale.getDefault() else Locale.ENGLISH)
            val cal = Calendar.getInstance()
            val date = dateString?.let { sdfInputFormat.parse(it) }
            cal.time = date as Date
            val sdfOutputFormat = SimpleDateFormat(
                    formatStr, if (!isEnglish) Locale.getDefault() else Locale.ENGLISH
            )
            val today = sdfOutputFormat.format(Date(cal.timeInMillis))
            val todayDate = sdfOutputFormat.parse(today!!)
            return todayDate
        } catch (e: Exception) {
            TraceUtils.logException(e)
            return null
        }
    }

    /** Method to return date string from given time in seconds
     *
     * @param dateInMillis time in seconds
     * @param outputFormat
     * @return Date
     */
    fun getDateStringFromLong(
            dateInMillis: Long,
            outputFormat: String?
    ): String {
        // Zero is treated as no value and yields an empty string.
        if (dateInMillis == 0L) {
            return ""
        }
        val formatStr = if (TextUtils.isEmpty(outputFormat))
            DATE_FORMAT_11
        else
            outputFormat
        try {
            val sdfOutputFormat = SimpleDateFormat(formatStr, Locale.ENGLISH)
            sdfOutputFormat.timeZone= TimeZone.getTimeZone("Asia/Jakarta")
            // Seconds become milliseconds here, so 90 means 90000 ms after the epoch; the text is
            // written in Asia/Jakarta with ENGLISH names, using DATE_FORMAT_11 by default.
            return sdfOutputFormat.format(Date(dateInMillis * 1000))



        } catch (e: Exception) {
            TraceUtils.logException(e)
        }

        return ""
    }

    /**
     * Method to return Formatted Date Between Two Dates
     * Input Format  : date Format -  yyyy-MM-dd
     * Output Format : end date (dd MMMM yyyy) when today is from the start date up to before it
     *
     */
    fun getBetweenDates(startDate: String?, endDate: String?): String? {
        try {
            // Runs when at least one bound is non-empty. A null bound becomes a null Date and
            // betweenTwoDate then returns "", while an empty or unparseable bound throws here and
            // falls through to the literal empty2.
            if (startDate != null && !startDate.isEmpty() || endDate != null && !endDate.isEmpty()) {
                val sdf = SimpleDateFormat(DATE_FORMAT_24, Locale.getDefault())
                val date = if (startDate != null) sdf.parse(startDate) else null
                val endDateNew = if (endDate != null) sdf.parse(endDate) else null
                val todayString = sdf.format(Date())
                // Round-tripping through yyyy-MM-dd makes today local midnight, matching the
                // parsed bounds.
                val today = sdf.parse(todayString)

                return betweenTwoDate(
                    today, date, endDateNew
                )
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }

        return "empty2"
    }

    fun betweenTwoDate(
        checkDate: Date?,
        startDate: Date?,
        endDate: Date?
    ): String? {
        try {
            val startMatching = checkDate?.compareTo(startDate)
            val endMatching = checkDate?.compareTo(endDate)

            // Date.compareTo returns exactly -1, 0 or 1, so this branch is taken only while today
            // is on or after the start date and strictly before the end date. Before the start,
            // on the end date itself, or after it, the result is "".
            if (startMatching != -1 && endMatching == -1) {
                val sdfDateFormat = SimpleDateFormat(DATE_FORMAT_15, Locale.getDefault())
                // The end date is printed as dd MMMM yyyy with device-locale month names.
                return if (endDate != null) sdfDateFormat.format(endDate) else null
            }

        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        return ""
    }

    /**
     * Method to return difference between two Times
     *
     * @param startTime  Start time. in HH:mm format
     * @param endTime  End time  in HH:mm format
     * @return difference in millisecond and validation time
     */
    fun getBetweenTimes(startTime: String?, endTime: String?): String? {
        // Returns the milliseconds left until endTime, as decimal text, when the current clock
        // time lies between startTime and endTime, or "" otherwise. All three values are parsed
        // with HH:mm onto the same epoch day, so only hour and minute count.
        try {
            if (startTime != null && !startTime.isEmpty() || endTime != null && !endTime.isEmpty()) {
                val sdf = SimpleDateFormat(TIME_FORMAT_1, Locale.getDefault())
                val date = if (startTime != null) sdf.parse(startTime) else null
                val endDateNew = if (endTime != null) sdf.parse(endTime) else null
                val todayString = sdf.format(Date())
                val today = sdf.parse(todayString)

                return betweenTime(
                    today, date, endDateNew
                )
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        return ""
    }

    fun betweenTime(
        checkDate: Date?,
        startDate: Date?, endDate: Date?
    ): String {
        try {
            // A start later than now gives ""; now up to and including the end gives end minus
            // now. With start 09:00, end 17:00 and now 16:30 the result is 1800000. A null
            // argument throws inside the try and gives "".
            return if (startDate!!.time > checkDate!!.time) {
                ""
            } else if (endDate!!.time >= checkDate.time || startDate.time == checkDate.time) {
                (endDate.time - checkDate.time).toString()
            } else {
                ""
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        return ""
    }

    /**
     * Method to return difference between two date in format
     * yyyy-MM-dd, and time in format HH:mm
     *
     * @param endDate  End date in yyyy-MM-dd format
     * @param endTime  End date in HH:mm format
     * @return difference in hours, 24 when a day or more is left
     */
    fun checkDifference24Hour(endDate: String, endTime: String): Int {
        // Returns the hours left until endDate endTime in Asia/Jakarta, capped at 24 once a full
        // day or more remains: 30 hours left gives 24 and 5 hours 30 minutes gives 5. Past ends
        // give zero or negative hours, truncated toward zero, and any failure leaves 0.
        var difDay: Long = 0
        var hours: Long = 0
        var minutes: Long = 0
        var seconds: Long = 0

        try {
            val format =  SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

            format.timeZone = TimeZone.getTimeZone("Asia/Jakarta")
            // Formatting now in Asia/Jakarta and parsing it with the same formatter trims it to
            // whole seconds and puts both ends in one zone.
            val d1 =  format.parse(format.format(Date())) as Date
            // Only the first five characters of endTime (HH:mm) are used and :00 is appended for
            // seconds; a shorter endTime throws and ends in the 0 fallback.
            val time = endTime.substring(0, 5)

            val d2 =  format.parse("$endDate $time:00") as Date
            //in milliseconds
            val diff = d2.time - d1.time
            val diffSeconds = (diff / 1000 % 60)
            val diffMinutes = (diff / (60 * 1000) % 60)
            // Hours are taken modulo 24, so this is the hour part within the last partial day, not
            // the total.
            val diffHours = (diff / (60 * 60 * 1000) % 24)
            val diffDays = (diff / (24 * 60 * 60 * 1000))
            difDay = diffDays
            hours = diffHours
            minutes = diffMinutes
            seconds = diffSeconds

            if (difDay >= 1) {
                hours = 24
            }

        } catch (e:Exception) {
            TraceUtils.logException(e)
        }

        return hours.toInt()
    }

    /**
     * Same computation as checkDifference24Hour without the cap: only the hour part modulo 24 is
     * returned, so 30 hours left gives 6 and 5 hours 30 minutes gives 5.
     */
    fun checkDifferenceHour(endDate: String, endTime: String): Long {
        var difDay: Long = 0
        var hours: Long = 0
        var minutes: Long = 0
        var seconds: Long = 0

        try {
            val format =  SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

            format.timeZone = TimeZone.getTimeZone("Asia/Jakarta")
            val d1 =  format.parse(format.format(Date()))
            val time = endTime.substring(0, 5)

            val d2 =  format.parse("$endDate $time:00")
                //in milliseconds
                val diff = (d2?.time ?: 0) - (d1?.time ?: 0)
                val diffSeconds = (diff / 1000 % 60)
                val diffMinutes = (diff / (60 * 1000) % 60)
                val diffHours = (diff / (60 * 60 * 1000) % 24)
                val diffDays = (diff / (24 * 60 * 60 * 1000))
                difDay = diffDays
                hours = diffHours
                minutes = diffMinutes
                seconds = diffSeconds

        } catch (e:Exception) {
            TraceUtils.logException(e)
        }

        return hours
    }

    /**
     * Method to return difference between two date in format
     * yyyy-MM-dd, and time in format HH:mm
     *
     * @param endDate  End date in yyyy-MM-dd format
     * @param endTime  End date in HH:mm format
     * @return difference in milliseconds
     */
    fun getDifferenceBetweenDays(endDate: String, endTime: String): Long {
        // Returns endDate endTime minus now in milliseconds, both taken in Asia/Jakarta at minute
        // precision, or 0 when anything fails.
        var difference: Long = 0

        try {
            val dateFormat = SimpleDateFormat(DATE_FORMAT_26, Locale.ENGLISH)

            dateFormat.timeZone = TimeZone.getTimeZone("Asia/Jakarta")
            val d1 = dateFormat.parse(dateFormat.format(Date()))
            val time = endTime.substring(0, 5)

            // The pattern has no seconds field; parse reads from the start of the string and
            // leaves the trailing :00 unread.
            val d2 = dateFormat.parse("$endDate $time:00")
            //in milliseconds
            val diff: Long = (d2?.time ?: 0) - (d1?.time ?: 0)

            difference = diff
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }

        return difference
    }

    /**
     * Whole days between now and the given end in Asia/Jakarta, truncated toward zero: 47 hours
     * gives 1, minus 47 hours gives -1, and any failure gives 0. The minute-precision pattern
     * again leaves the appended :00 unread.
     */
    fun getDifferenceBetweenDaysAppReward(endDate: String, endTime: String): Int {
        var diffDay = 0

        try {
            val dateFormat =  SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

            dateFormat.timeZone = TimeZone.getTimeZone("Asia/Jakarta")
            val d1 =  dateFormat.parse(dateFormat.format(Date())) as Date
            val time = endTime.substring(0, 5)

            val d2 =  dateFormat.parse("$endDate $time:00") as Date
            //in milliseconds
            val diff = d2.time - d1.time
            // Whole days left, counted from the millisecond difference.
            diffDay = (diff / (24 * 60 * 60 * 1000)).toInt()
        }  catch (e: Exception) {
            TraceUtils.logException(e)
        }
        return diffDay
    }

    /**
     * Works in the device zone. The unit of the result depends on the gap: a day or more returns
     * whole days, less than a day returns the hour part, so 30 hours left returns 1 while 20 hours
     * left returns 20.
     */
    fun checkDaysDifference(endDate: String, endTime: String): Int {
        var difDay: Long = 0

        try{
            val format =  SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

            val d1 =  format.parse(format.format(Date())) as Date
            val time = endTime.substring(0, 5)

            val d2 =  format.parse("$endDate $time:00") as Date
            //in milliseconds
            val diff = d2.time - d1.time
            val diffSeconds = diff / 1000 % 60
            val diffMinutes = diff / (60 * 1000) % 60
            val diffHours = diff / (60 * 60 * 1000) % 24
            val diffDays = diff / (24 * 60 * 60 * 1000)

            difDay = diffDays
            difDay = if (diffDays < 1) {
                diffHours
            } else {
                diffDays
            }
        }  catch (e: Exception) {
            TraceUtils.logException(e)
        }

        return difDay.toInt()
    }


    /**
     * Counts days until the end in the device zone with a partial day counted as one more: 30
     * hours left gives 2 and 20 minutes gives 1. A negative hour part, taken modulo 24, returns 0,
     * and so does any failure.
     */
    fun getPackValidDaysCount(endDate: String, endTime: String): Int {
        var difDay: Long = 0
        var remainDays = 0L

        try{
            val format =  SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

            val d1 =  format.parse(format.format(Date())) as Date
            val time = endTime.substring(0, 5)

            val d2 =  format.parse("$endDate $time:00") as Date

            val diff = d2.time - d1.time
            val diffSeconds = diff / 1000 % 60
            val diffMinutes = diff / (60 * 1000) % 60
            val diffHours = diff / (60 * 60 * 1000) % 24
            val diffDays = diff / (24 * 60 * 60 * 1000)

            difDay = diffDays
            remainDays = diffHours
        }  catch (e: Exception) {
            TraceUtils.logException(e)
            return 0
        }

        if(remainDays < 0){
            return 0
        }
        return if(difDay.toInt() == 0 && remainDays > 0 ){
            difDay.toInt() + 1
        }else{
            difDay.toInt() + 1
        }
    }

    /**
     * Whole days from today to endDate, both read with the caller's inputType pattern in the
     * device locale; today is trimmed to that pattern's precision. A ParseException is printed and
     * leaves the difference at 0.
     */
    fun getDaysDifference(endDate: String?, inputType: String): Int {
        val sdf = SimpleDateFormat(inputType, Locale.getDefault())
        val currentDate = sdf.format(Date())
        var d1: Date? = null
        var d2: Date? = null
        try {
            d1 = sdf.parse(currentDate)
            d2 = sdf.parse(endDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        //Calculate time difference in milliseconds
        var diff: Long = 0
        if (d1 != null && d2 != null) {
            diff = d2.time - d1.time
        }

        val days = diff / (1000 * 60 * 60 * 24)

        return days.toInt()
    }


    /**
     * Method to return difference between two Times
     *
     * @param startTime  Start time. in HH:mm format
     * @param endTime  End time  in HH:mm format
     * @param days  comma separated week days
     * @return difference in millisecond and validation time
     */
    @Throws(Exception::class)
    fun isInWeekDaysAndTimes(startTime: String?, endTime: String?, days: String): String? {
        // Returns the milliseconds left in today's startTime to endTime window as text when
        // today's short weekday name appears in days, otherwise "". Both times are parsed here
        // first, so an unparseable time throws ParseException to the caller before the weekday
        // check.
        val sdf = SimpleDateFormat(TIME_FORMAT_1, Locale.getDefault())
        val sdfDay = SimpleDateFormat("EE", Locale.getDefault())
        val startTimeDate = if (startTime != null) sdf.parse(startTime) else null
        val endTimeDate = (if (endTime != null) sdf.parse(endTime) else null) as Date
        val todayString = sdf.format(Date())
        val today = sdf.parse(todayString)
        // EE gives the short weekday name in the device locale, so days must use the same
        // language; matching ignores case and surrounding spaces, so "Mon, Tue" matches on a
        // Monday with an English device locale.
        val validDay = sdfDay.format(Date())

        var isInEightDays = false
        // dropLastWhile removes trailing empty pieces, so a trailing comma adds no entry.
        var validDateArray =  days.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        for (valid in validDateArray) {
                if (valid.trim { it <= ' ' }.equals(validDay,true)) {
                    isInEightDays = true
                }
        }
        if (isInEightDays) {
            try {
                // The window check and the returned text both come from getBetweenTimes.
                return getBetweenTimes(startTime, endTime)
            } catch (e:Exception) {
                TraceUtils.logException(e)
                return ""
            }
        }
        return ""
    }

    /**
     * Both sides use device-locale patterns. Null input or a ParseException, which is printed,
     * gives null, while a null or invalid pattern throws when the formatters are built.
     */
    fun convertFormat(updatedDate: String?,inputFormatPattern:String?,outputFormatPattern:String?): String? {
        val inputFormat: DateFormat = SimpleDateFormat(inputFormatPattern, Locale.getDefault())
        val outputFormat: DateFormat = SimpleDateFormat(outputFormatPattern, Locale.getDefault())


        var date: Date? = null
        try {
            date = if (updatedDate != null) inputFormat.parse(updatedDate) else null
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return if (date != null) outputFormat.format(date) else null
    }

    fun calculateDifferenceBetweenHours(endTime: String?, startTime: String?): Long {
        try {
            // Parses both times as HH:mm:ss a in Asia/Jakarta and returns the hour part of end
            // minus start, modulo 24 and truncated: 09:00:00 AM to 11:30:00 AM gives 2. A null
            // time gives 0, as does a parse failure.
            val sdf = SimpleDateFormat("HH:mm:ss a", Locale.ENGLISH)
            sdf.timeZone = TimeZone.getTimeZone("Asia/Jakarta")
            val d1 = if (startTime != null) sdf.parse(startTime) else null
            val d2 = if (endTime != null) sdf.parse(endTime) else null


            //in milliseconds
            return if (d1 != null && d2 != null) {
                val diff = d2.time - d1.time
                val diffHours = diff / (60 * 60 * 1000) % 24
                diffHours
            } else {
                0
            }
        } catch (e:Exception) {
            TraceUtils.logException(e)
        }

        return 0
    }

    /**
     * Reads with ENGLISH names in the device zone and writes with device-locale names in
     * Asia/Jakarta, so the printed time shifts by the gap between the two zones. Null input gives
     * null and failures return the input unchanged.
     */
    fun formatDate(date:String?,initDateFormat:String?,endDateFormat:String?):String?{
        return try {
            val initDate = if(date != null) SimpleDateFormat(initDateFormat, Locale.ENGLISH).parse(date) else null
            val formatter = SimpleDateFormat(endDateFormat, Locale.getDefault())
            formatter.timeZone = TimeZone.getTimeZone("Asia/Jakarta")
            if (initDate != null) formatter.format(initDate) else null
        } catch (e:Exception){
            TraceUtils.logException(e)
            date
        }
    }

    /**
     * Same as formatDate except that the output also uses ENGLISH names.
     */
    fun formatDateJkt(date:String?,initDateFormat:String?,endDateFormat:String?):String?{
        return try {
            val initDate = if(date != null) SimpleDateFormat(initDateFormat, Locale.ENGLISH).parse(date) else null
            val formatter = SimpleDateFormat(endDateFormat, Locale.ENGLISH)
            formatter.timeZone = TimeZone.getTimeZone("Asia/Jakarta")
            if (initDate != null) formatter.format(initDate) else null
        } catch (e:Exception){
            TraceUtils.logException(e)
            date
        }
    }

    fun getTimeStamp(timestamp: String): String? {
        return try {
            val originalFormat1: SimpleDateFormat
            // Accepts yyyy-MM-dd HH:mm:ss when the text has both '-' and ':', otherwise dd MMM
            // yyyy with device-locale month names; it is read in Asia/Jakarta after trimming and
            // written as dd/MM/yyyy in the device zone. Failures return the input without logging.
            if (timestamp.contains("-") && timestamp.contains(":")) {
                originalFormat1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            } else {
                originalFormat1 = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            }
            originalFormat1.timeZone = TimeZone.getTimeZone("Asia/Jakarta")
            val dueDate = originalFormat1.parse(timestamp.trim())


            val newDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            if (dueDate != null) newDateFormat.format(dueDate) else ""

        } catch (e: Exception) {
            timestamp
        }
    }

    fun getPodCastTimeStamp(timestamp: String): String? {
        return try {
            val originalFormat1: SimpleDateFormat
            // Same detection as getTimeStamp with MMM dd, yyyy, HH:mm:ss a as the second shape and
            // dd MMM yyyy with ENGLISH names as output; the raw input is logged through
            // TraceUtils.logE before parsing.
            if (timestamp.contains("-") && timestamp.contains(":")) {
                originalFormat1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            } else {
                originalFormat1 = SimpleDateFormat("MMM dd, yyyy, HH:mm:ss a", Locale.getDefault())
            }

            TraceUtils.logE("-----date----",timestamp)
            originalFormat1.timeZone = TimeZone.getTimeZone("Asia/Jakarta")
            val dueDate = originalFormat1.parse(timestamp.trim())


            val newDateFormat = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
            if (dueDate != null) newDateFormat.format(dueDate) else ""

        } catch (e: Exception) {
            timestamp
        }
    }
    fun getTimeStampHours(timestamp: String): String? {
        // No try here: text matching neither shape throws ParseException to the caller. Output is
        // dd MMMM yyyy with ENGLISH names in the device zone.
        val originalFormat1: SimpleDateFormat
        if (timestamp.contains("-") && timestamp.contains(":")) {
            originalFormat1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        } else {
            originalFormat1 = SimpleDateFormat("dd MMM yyyy - HH:mm a", Locale.ENGLISH)
        }

        originalFormat1.timeZone = TimeZone.getTimeZone("Asia/Jakarta")
        val dueDate = originalFormat1.parse(timestamp)


        val newDateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH)
        return if (dueDate != null) newDateFormat.format(dueDate) else ""
    }

    fun getCurrentDateAndTime(): String {
        // A Calendar built with a zone still holds the current instant; the formatter's zone is
        // what yields Asia/Jakarta wall time, down to milliseconds.
        val dueDate = Calendar.getInstance(TimeZone.getTimeZone("Asia/Jakarta")).time
        val newDateFormat = SimpleDateFormat(DATE_FORMAT_11, Locale.ENGLISH)
        newDateFormat.timeZone= TimeZone.getTimeZone("Asia/Jakarta")
        val outPutDate=newDateFormat.format(dueDate)

        return outPutDate
    }

    /* Method to see conversion date from system date by given format format*/
    fun getCurrentFormattedDate(mDateFormat: String): String {
        // Current moment in the device zone and locale; an invalid pattern throws.
        return SimpleDateFormat(mDateFormat, Locale.getDefault()).format(Date())
    }

    /**
     * Returns seconds elapsed since expiryTime: positive once it has passed, negative before. Both
     * ends go through one formatter in Asia/Jakarta, so now is trimmed to the pattern's precision,
     * whole minutes with the default DATE_FORMAT_28; parse failures reach the caller.
     */
    fun getSeconds(expiryTime: String, format: String? = null): Long {
        try {
            var sdfOutputFormat: SimpleDateFormat = if (format == null) {
                SimpleDateFormat(DATE_FORMAT_28, Locale.ENGLISH)
            } else {
                SimpleDateFormat(format, Locale.ENGLISH)
            }
            sdfOutputFormat.timeZone = TimeZone.getTimeZone("Asia/Jakarta")

            val d2 = sdfOutputFormat.parse(expiryTime)
            val d1 =  sdfOutputFormat.parse(sdfOutputFormat.format(Date()))
            return ((d1?.time ?: 0) - (d2?.time ?: 0)) / 1000
        } catch (e: Exception) {
           throw e
        }
    }


    /**
     * Returns Date.toString text for today's Jakarta calendar date at midnight in the device zone,
     * not DATE_FORMAT_20 text; a null result becomes the text null.
     */
    fun currentDate(): String? {
        return this.getJakartaTodayDate(DateUtils.DATE_FORMAT_20,true).toString()
    }

    /**
     * Method to return Current Date
     *
     * @param aOutputFormat
     * @return Today Date
     */
    fun getJakartaTodayDate(aOutputFormat: String?, translate: Boolean): Date? {
        // A null or empty pattern falls back to DATE_FORMAT_1.
        val outputFormat = if (aOutputFormat.isNullOrEmpty()) {
            DATE_FORMAT_1
        } else {
            aOutputFormat
        }
        val dateFormat = SimpleDateFormat(outputFormat, if (translate) Locale.getDefault() else Locale.ENGLISH)
        // Formatting in Asia/Jakarta and then parsing in the device zone gives a Date whose
        // device-zone fields match the Jakarta wall clock, trimmed to the pattern; with yyyyMMdd
        // that is Jakarta's current day at local midnight.
        dateFormat.timeZone = TimeZone.getTimeZone("Asia/Jakarta")

        val set  =  dateFormat.format(Calendar.getInstance().time)

        try {
            val dateFormat = SimpleDateFormat(outputFormat, if(translate) Locale.getDefault() else Locale.ENGLISH)

            return dateFormat.parse(set)
        } catch (e:Exception) {
            TraceUtils.logException(e)
        }
        return null
    }

    /**
     * Method to compare two dates: 1 if the start date is before the end date,
     * -1 if it is after, 0 if both are equal
     */

    fun getTwoDaysDifference(startDate: String, endDate: String): Int {
        var s = 0
        val sdf = SimpleDateFormat(DATE_FORMAT_3, Locale.getDefault())
        // Unparseable text throws ParseException to the caller, as nothing here catches it.
        val d1 = sdf.parse(startDate)
        val d2 = sdf.parse(endDate)

        if (d1.time < d2.time) {
            s = 1
        } else if (d1.time > d2.time) {
            s = -1
        } else if (d1.time == d2.time) {
            s = 0
        }

        return s
    }

    /** Method to parse current time into time
     *
     * @return Calculate Date
     */
    fun getCalculateFutureDate(days: Int): String? {
        // Adds days to now, negative values moving back, and prints DATE_FORMAT_36, which appends
        // the device zone's short name in parentheses.
        val c = Calendar.getInstance()
        val temp = SimpleDateFormat(DATE_FORMAT_36, Locale.getDefault())
        c.add(Calendar.DAY_OF_YEAR, days)
        return temp.format(Date(c.timeInMillis))
    }

    /** Method to parse current time into time
     *
     * @param mExpireTime expiry time in minutes
     * @return Calculate Date
     */
    fun getPackExpireDateTime(mExpireTime: Int): String {
        // mExpireTime minutes are split into whole hours and leftover minutes; the seconds part is
        // always 0 because the input is whole minutes, so 90 gives 1 hour and 30 minutes.
        val MILLISECONDS_PER_MINUTE = (1000 * 60).toLong()
        val timeInMilliInLong = mExpireTime.toLong() * MILLISECONDS_PER_MINUTE
        val hours = TimeUnit.MILLISECONDS.toHours(timeInMilliInLong)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(timeInMilliInLong) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(timeInMilliInLong))
        val seconds = TimeUnit.MILLISECONDS.toSeconds(timeInMilliInLong) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeInMilliInLong))

        val sdf = SimpleDateFormat("yyyy:MM:dd:HH:mm", Locale.getDefault())
        // Formatting and reparsing now with yyyy:MM:dd:HH:mm drops the seconds, so the expiry
        // lands on a whole minute.
        val currentDate = sdf.format(Date())
        var date: Date? = null
        try {
            date = sdf.parse(currentDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        val calendar = Calendar.getInstance()
        calendar.time = date
        // Adding to Calendar.HOUR moves the time forward by hours and rolls into later days as
        // needed, so 90 minutes from 23:10 gives 00:40 the next day.
        calendar.add(Calendar.HOUR, hours.toInt())
        calendar.add(Calendar.MINUTE, minutes.toInt())
        calendar.add(Calendar.SECOND, seconds.toInt())

        val simpleDateFormat = SimpleDateFormat(DATE_FORMAT_36, Locale.getDefault())
        val desiredTime = simpleDateFormat.format(Date(calendar.timeInMillis))
        // The result is logged through TraceUtils.logE, and the same instant is formatted again
        // for the return value.
        TraceUtils.logE("Desired Time here ", "" + desiredTime)

        return simpleDateFormat.format(Date(calendar.timeInMillis))
    }



    /**
     * One-argument form on yyyy-MM-dd in the device zone. Both ends are midnights, so the gap is
     * whole days: a future day returns its day count, while today or an earlier day falls to the
     * hour part, which is 0 for a whole-day gap.
     */
    fun checkDaysDifference(endDate: String): Int {
        var difDay: Long = 0
        try {
            val format =  SimpleDateFormat(DATE_FORMAT_24, Locale.getDefault())
            val d1 = format.parse(format.format(Date())) as Date
            val d2 = format.parse(endDate) as Date
            //in milliseconds
            val diff = d2.time - d1.time
            val diffSeconds = diff / 1000 % 60
            val diffMinutes = diff / (60 * 1000) % 60
            val diffHours = diff / (60 * 60 * 1000) % 24
            val diffDays = diff / (24 * 60 * 60 * 1000)

            difDay = diffDays
            difDay = if (diffDays < 1) {
                diffHours
            } else {
                diffDays
            }
        }  catch (e: Exception) {
            TraceUtils.logException(e)
        }

        return difDay.toInt()
    }

    /**
     * Whole days from today to endDate, both at device-zone midnight; earlier days give negative
     * counts and failures give 0.
     */
    fun checkDaysDifferenceOnly(endDate: String): Int {
        var difDay: Long = 0
        try {
            val format =  SimpleDateFormat(DATE_FORMAT_24, Locale.getDefault())
            val d1 = format.parse(format.format(Date())) as Date
            val d2 = format.parse(endDate) as Date
            //in milliseconds
            val diff = d2.time - d1.time
            val diffDays = diff / (24 * 60 * 60 * 1000)

            difDay = diffDays
        }  catch (e: Exception) {
            TraceUtils.logException(e)
        }

        return difDay.toInt()
    }


    /**
     * Returns start and end as dd/MM/yyyy: LAST_MONTH gives the first and last day of the previous
     * month, and any other value gives the first of this month and today.
     */
    fun getMonthDateString(mType: String = "MONTH"): Pair<String, String> {
        var startDate = getThisMonthStartDate() ?: ""
        var endDate = getCurrentDate() ?: ""
        if (mType == "LAST_MONTH") {
            startDate = getLastMonthStartDate() ?: ""
            endDate = getLastMonthEndDate() ?: ""
        }
        return Pair(startDate, endDate)
    }

    private fun getThisMonthStartDate(): String? {
        val cal = Calendar.getInstance()
        // Only the day changes, so the result keeps the current month and year.
        cal.set(Calendar.DAY_OF_MONTH, 1)
        var dateFmt: SimpleDateFormat = SimpleDateFormat(DATE_FORMAT_3, Locale.getDefault())
        try {
            return dateFmt.format(cal.time)
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        return ""
    }

    /**
     * Defaults to DATE_FORMAT_3, the same pattern the month-range helpers use.
     */
    fun getCurrentDate(outputDateFormat: String = DATE_FORMAT_3): String? {
        val cal = Calendar.getInstance()
        val dateFmt: SimpleDateFormat = SimpleDateFormat(outputDateFormat, Locale.getDefault())
        try {
            return dateFmt.format(cal.time)
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        return ""
    }

    fun getLastMonthStartDate(): String? {
        val cal = Calendar.getInstance()
        cal.add(Calendar.MONTH, -1)
        cal.set(Calendar.DAY_OF_MONTH, 1)
        var dateFmt: SimpleDateFormat = SimpleDateFormat(DATE_FORMAT_3, Locale.getDefault())
        try {
            return dateFmt.format(cal.time)
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        return ""
    }

    fun getLastMonthEndDate(): String? {
        val cal = Calendar.getInstance()
        cal.add(Calendar.MONTH, -1)
        // getActualMaximum is read after moving back a month, so it is that month's length,
        // including 29 for February in a leap year.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH))
        var dateFmt: SimpleDateFormat = SimpleDateFormat(DATE_FORMAT_3, Locale.getDefault())
        try {
            return dateFmt.format(cal.time)
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        return ""
    }

    /**
     * Returns start and today as yyyy-MM-dd for the last 90, 30 or 7 days; any other type falls
     * back to 90. The range includes today, so 7_DAYS starts six days back.
     */
    fun getLastDaysDateString(mType:String = "90_DAYS"): Pair<String, String> {
        var lastDaysDate = getLastDaysDate(90)
        var mCurrentDate  = ""
        if (mType == "30_DAYS") {
            lastDaysDate = getLastDaysDate(30)
        } else if (mType == "7_DAYS") {
            lastDaysDate = getLastDaysDate(7)
        }
        // Today is built as dd/MM/yyyy and converted to yyyy-MM-dd through getParsedDate, which
        // returns its input unchanged if that step fails.
        mCurrentDate = getParsedDate(getCurrentDate(),DateUtils.DATE_FORMAT_3, DateUtils.DATE_FORMAT_24) ?: ""
        return Pair(lastDaysDate, mCurrentDate)
    }

    private fun getLastDaysDate(lastDays: Int): String {
        val cal = Calendar.getInstance()
        // Going back lastDays - 1 days makes today the last of lastDays days.
        cal.add(Calendar.DAY_OF_YEAR, -(lastDays - 1))
        val dateFmt: SimpleDateFormat = SimpleDateFormat(DATE_FORMAT_24, Locale.getDefault())
        try {
            return dateFmt.format(cal.time)
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        return ""
    }



    /**
     * Compares two timestamps in inputFormat, DATE_FORMAT_10 by default: a negative gap gives -1,
     * a gap up to 7 days (10080 minutes) gives whole days as text, 0 under a day, and longer gaps,
     * empty input or failures give "". For example 3000 minutes gives 2 and exactly 10080 minutes
     * gives 7.
     */
    fun checkDateNTimeDifference(startDateTime: String?, endDateTime: String?, inputFormat: String? = DATE_FORMAT_10): String {
        var timeDay = ""
        try {
            if (!startDateTime.isNullOrEmpty() && !endDateTime.isNullOrEmpty()) {
                val sdf = SimpleDateFormat(inputFormat, Locale.ENGLISH)
                val startDate_ = sdf.parse(startDateTime)
                val endDate_ = sdf.parse(endDateTime)

                if (startDate_ != null && endDate_ != null) {
                    val difInMin = (endDate_.time - startDate_.time)/(1000*60)
                    // Whole days by truncation, so any gap under 1440 minutes maps to 0.
                    val temp = if (difInMin >= 24*60) difInMin / (24*60) else 0L
                    var validDiff = false
                    if (difInMin <= (24*60*7)) {
                        validDiff = true
                    }
                    timeDay = if(difInMin < 0){
                        "-1"
                    }else{
                        if (validDiff) {
                            "$temp"
                        } else {
                            ""
                        }
                    }
                }
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }

        return timeDay
    }


    /**
     * No error handling: an unparseable date throws ParseException to the caller. Both sides use
     * the device locale.
     */
    fun convertDateFormat(inputDate : String, inputFormat: String, outputFormat: String): String {
        val sdf1 = SimpleDateFormat(inputFormat , Locale.getDefault())
        val sdf2 = SimpleDateFormat(outputFormat , Locale.getDefault())
        val date = sdf1.parse(inputDate)
        return sdf2.format(date!!)
    }


    /**
     * Counts calendar days between two timestamps while ignoring time of day, so 23:00 on one day
     * to 01:00 the next gives 1 although two hours pass. A negative count gives -1, 0 to 7 gives
     * the count, 8 or more gives "", and empty input or a failure gives "".
     */
    fun getDateDifference(startDate: String?, endDate: String?, inputFormat: String? = DATE_FORMAT_10): String {
        var timeDay = ""
        try {
            if (!startDate.isNullOrEmpty() && !endDate.isNullOrEmpty() && !inputFormat.isNullOrEmpty()) {
                val sdf = SimpleDateFormat(inputFormat, Locale.getDefault())
                val startDate_ = sdf.parse(startDate)
                val endDate_ = sdf.parse(endDate)

                if (startDate_ != null && endDate_ != null) {

                    // Compare calendar days only, ignoring the time of day
                    val calendar1 = Calendar.getInstance().apply { time =
                        startDate_
                    }
                    calendar1.set(Calendar.HOUR_OF_DAY, 0)
                    calendar1.set(Calendar.MINUTE, 0)
                    calendar1.set(Calendar.SECOND, 0)
                    calendar1.set(Calendar.MILLISECOND, 0)

                    val calendar2 = Calendar.getInstance().apply {
                        time = endDate_
                    }
                    calendar2.set(Calendar.HOUR_OF_DAY, 0)
                    calendar2.set(Calendar.MINUTE, 0)
                    calendar2.set(Calendar.SECOND, 0)
                    calendar2.set(Calendar.MILLISECOND, 0)

                    val differenceInMillis  = calendar2.timeInMillis - calendar1.timeInMillis

                    val millisecondsInOneDay = 24L * 60 * 60 * 1000 // 24 hours * 60 minutes * 60 seconds * 1000 milliseconds

                    val daysBetween = differenceInMillis / millisecondsInOneDay
                    timeDay = if (daysBetween < 0) {
                        "-1"
                    } else if (daysBetween < 8) {
                        daysBetween.toString()
                    } else {
                        ""
                    }
                }
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }

        return timeDay
    }


    /**
     * Builds a label for the current Monday-to-Sunday week: Monday's and Sunday's day numbers
     * joined by a dash, such as 3-9, then Sunday's short month and year. When the week spans two
     * months, only Sunday's month is printed.
     */
    fun getThisWeeklyDate(): String {
        try {
            val mCalendar = Calendar.getInstance()
            mCalendar.firstDayOfWeek = Calendar.MONDAY
            // With Monday as first day of the week, setting DAY_OF_WEEK to Monday and then to
            // Sunday stays inside the week holding today, so Sunday is that week's last day rather
            // than the one before it.
            mCalendar.set(Calendar.DAY_OF_WEEK, mCalendar.firstDayOfWeek)
            val startDate = mCalendar.time
            mCalendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
            val endDate = mCalendar.time


            val dateParameter = SimpleDateFormat("d", Locale.getDefault())
            val dateParameter2 = SimpleDateFormat(DATE_FORMAT_45, Locale.getDefault())

            return dateParameter.format(startDate) +
                    "-" + dateParameter.format(endDate) +
                    " " + dateParameter2.format(endDate)

        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        return ""
    }

    /**
     * Minutes from storedDateTime to currentDateTime, both in DATE_FORMAT_10, truncated toward
     * zero: 90 seconds later gives 1, an earlier current time gives a negative count, and failures
     * give 0.
     */
    fun getTimeDifferenceInMinutes(storedDateTime: String, currentDateTime: String): Int {
        var diffInMinutes = 0
        try {
            val dateFormat = SimpleDateFormat(DATE_FORMAT_10, Locale.getDefault())
            val storedDate = dateFormat.parse(storedDateTime)
            val currentDate = dateFormat.parse(currentDateTime)
            if (storedDate != null && currentDate != null) {
                val diffInMillis =currentDate.time - storedDate.time
                diffInMinutes = (diffInMillis / (1000 * 60)).toInt()
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }

        return diffInMinutes
    }

    /**
     * remainderDate is a day count as text: 1 means today and 3 means two days ahead. Non-numeric
     * text throws NumberFormatException to the caller; output is dd MMM yyyy in the device locale.
     */
    fun getAntiSpamRemainderDate(remainderDate: String): String {
        val today = Calendar.getInstance()
        today.add(Calendar.DAY_OF_YEAR,remainderDate.toInt() - 1)
        val date = today.time
        return SimpleDateFormat(DATE_FORMAT_6, Locale.getDefault()).format(date)
    }

    /**
     * True only when date1 is strictly earlier than date2, both dd MMM yyyy with ENGLISH month
     * names; a blank date1, equal dates or a parse failure give false, the last with its message
     * printed through println.
     */
    fun compareTwoDates(date1: String, date2: String):Boolean {
        if (date1.trim().isEmpty()) {
            return false
        }

        val dateFormat = SimpleDateFormat(DATE_FORMAT_6, Locale.ENGLISH)
        return try {
            val parsedDate1 = dateFormat.parse(date1)
            val parsedDate2 = dateFormat.parse(date2)

            if (parsedDate1 != null && parsedDate2 != null) parsedDate1.before(parsedDate2) else false
        } catch (e: Exception) {
            println("Error parsing date: ${e.message}")
            false
        }
    }

}

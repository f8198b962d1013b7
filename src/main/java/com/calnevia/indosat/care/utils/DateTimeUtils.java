/*
 * Converts, compares and formats dates and times with SimpleDateFormat and Calendar, and renders
 * countdown durations into strings or TextViews using the app's unit-label string and color
 * resources. Every method is static and builds its own formatter on each call, so the two public
 * hour fields are the only shared state. Most methods catch failures, log them through TraceUtils
 * and fall back to "", null, 0, false or Long.MAX_VALUE. isBetweenDates, isBetweenTimes and
 * isInWeekDaysAndTimes instead let parse errors of their bounds reach the caller. The time-window
 * checks parse the current moment through the same pattern as the bounds, so the comparison sees
 * only the fields that pattern keeps.
 */
package com.calnevia.indosat.care.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calnevia.indosat.care.R;

import common.util.text.helpers.AppHelpers;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateTimeUtils {

    /**
     * Hour constants for callers; both fields are static but not final, so an assignment anywhere
     * changes the value seen by every other reader.
     */
    public static int TWENTY_FOUR_HOURS = 24;
    public static int THIRTY_SIX_HOURS = 36;

    /**
     * Shifts a date by whole calendar days and returns it in the same pattern, defaulting to
     * yyyyMMdd and to the current moment when strDate is empty. With the default pattern and
     * offsetDays -1 the result is yesterday as an eight-digit string; a parse or pattern failure
     * is logged and yields "".
     */
    public static String getOffsetDate(String strDate, String format, int offsetDays) {
        String offsetDate = "";
        if(TextUtils.isEmpty(format)) {
            format = "yyyyMMdd";
        }
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());

            SimpleDateFormat myFormat = new SimpleDateFormat(format, Locale.getDefault());
            if(!TextUtils.isEmpty(strDate)) {
                // Input is parsed with the output formatter, so strDate must already match format;
                // the parsed value replaces the current time entirely.
                calendar.setTime(Objects.requireNonNull(myFormat.parse(strDate)));
            }

            // Calendar.DATE addition carries across month and year ends, so adding 1 to the last
            // day of a month gives the first day of the next.
            calendar.add(Calendar.DATE, offsetDays);

            offsetDate = myFormat.format(calendar.getTime());

        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        return offsetDate;
    }

    /**
     * Formats a Unix timestamp given in seconds, in English and in the Asia/Jakarta zone whatever
     * the device zone is. The default pattern shows milliseconds, which are always .000 here
     * because the input has whole-second resolution.
     */
    public static String getDateStringFromLong(long timeInSeconds, String format) {
        // Zero counts as no timestamp and yields "" rather than the epoch.
        if(timeInSeconds == 0) {
            return "";
        }

        String formattedDate = "";
        if(TextUtils.isEmpty(format)) {
            format = "yyyy-MM-dd HH:mm:ss.SSS";
        }

        try {
            SimpleDateFormat sfd = new SimpleDateFormat(format, Locale.ENGLISH);
            sfd.setTimeZone(TimeZone.getTimeZone("Asia/Jakarta"));
            // Multiplying by 1000 converts seconds to the milliseconds Date expects; an input of 1
            // shows as one second past the epoch at Jakarta's UTC+7 offset.
            formattedDate = ""+ sfd.format(new Date(timeInSeconds * 1000l));
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        return formattedDate;
    }

    /**
     * Parses strDate with a caller-supplied pattern in English, so month and day names must be
     * English. Empty input returns null without logging; a parse failure or a null format is
     * logged and also returns null, so callers cannot tell the cases apart.
     */
    public static Date getDateWithCustomFormat(String strDate, String format) {
        if(Utils.isNullOrEmpty(strDate)) {
            return null;
        }
        try {
            SimpleDateFormat myFormat = new SimpleDateFormat(format, Locale.ENGLISH);
            return myFormat.parse(strDate);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        return null;
    }

    /**
     * Parses an RFC 822 style timestamp (weekday, day, English month, year, time and a zone offset
     * such as +0700) into an absolute instant. The offset in the text decides the instant, not the
     * device zone; empty input or a mismatch returns null.
     */
    public static Date getNativeContentPublishedDate(String strDate) {
        if(TextUtils.isEmpty(strDate)) {
            return null;
        }
        try {
            SimpleDateFormat originalFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
            Date formattedDate = originalFormat.parse(strDate);
            return formattedDate;
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        return null;
    }

    /**
     * Returns the current moment cut down to the precision of format by formatting it and parsing
     * it back. With the default yyyyMMdd the result is today's local midnight in the device zone;
     * a pattern with hours keeps the hour and drops minutes and below.
     */
    public static Date getTodayDate(String format, boolean useDefaultLocale) {
        if(Utils.isNullOrEmpty(format)) {
            format = "yyyyMMdd";
        }
        // useDefaultLocale picks the device locale for any names in the pattern, otherwise
        // English; the parse below uses the same choice so the round trip matches.
        String currentDate = new SimpleDateFormat(format, useDefaultLocale ? Locale.getDefault() : Locale.ENGLISH).format(Calendar.getInstance().getTime());
        try {
            return new SimpleDateFormat(format, useDefaultLocale ? Locale.getDefault() : Locale.ENGLISH).parse(currentDate);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        return null;
    }

    /**
     * Same as getTodayDate but stops after formatting and returns the text for the current moment.
     */
    public static String getTodayDateString(String format, boolean useDefaultLocale) {
        if(Utils.isNullOrEmpty(format)) {
            format = "yyyyMMdd";
        }
        String currentDate = new SimpleDateFormat(format, useDefaultLocale ? Locale.getDefault() : Locale.ENGLISH).format(Calendar.getInstance().getTime());
        return currentDate;
    }

    /**
     * Reformats strDate from sourceFormat to targetFormat, both read and written in the device
     * locale, so month names in strDate must be in that locale's language. An empty sourceFormat
     * returns "" at once, an empty targetFormat falls back to dd MMM yyyy, and a null or
     * unparseable strDate is logged and also gives "".
     */
    public static String getParsedDate(String strDate, String sourceFormat, String targetFormat) {
        String parsedDate = "";
        if(TextUtils.isEmpty(sourceFormat)) {
            return parsedDate;
        }

        if(TextUtils.isEmpty(targetFormat)) {
            targetFormat = "dd MMM yyyy";
        }

        try {
            SimpleDateFormat sourceSdf = new SimpleDateFormat(sourceFormat, Locale.getDefault());
            SimpleDateFormat destSdf = new SimpleDateFormat(targetFormat, Locale.getDefault());

            Date formattedDate = sourceSdf.parse(strDate);
            parsedDate = destSdf.format(formattedDate);

        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        return parsedDate;
    }

    /**
     * Parses strDate with sourceFormat in English, moves it by noOfDays calendar days and writes
     * it in targetFormat, which defaults to yyyyMMdd and uses the device locale. A negative
     * noOfDays moves backwards; any failure, including a null strDate, yields "".
     */
    public static String getParsedDateByAddingDays(String strDate, String sourceFormat, String targetFormat, int noOfDays) {
        String parsedDate = "";
        if(TextUtils.isEmpty(sourceFormat)) {
            return parsedDate;
        }

        if(TextUtils.isEmpty(targetFormat)) {
            targetFormat = "yyyyMMdd";
        }

        try {
            SimpleDateFormat sourceSdf = new SimpleDateFormat(sourceFormat, Locale.ENGLISH);
            Calendar calendar = Calendar.getInstance();
            // requireNonNull turns a null parse result into an exception, so it reaches the same
            // catch and logging path as a parse error.
            calendar.setTime(Objects.requireNonNull(sourceSdf.parse(strDate)));
            calendar.add(Calendar.DATE, noOfDays);

            // Output uses the device locale while input uses English, so a pattern with month
            // names reads English text and writes it in the device language.
            SimpleDateFormat myFormat = new SimpleDateFormat(targetFormat, Locale.getDefault());

            parsedDate = myFormat.format(new Date(calendar.getTimeInMillis()));

        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        return parsedDate;
    }

    /**
     * Parses strDate with sourceFormat and returns a Date cut down to the fields targetFormat
     * keeps, by formatting and reparsing it. With the default yyyyMMdd, a timestamp parsed from
     * yyyy-MM-dd HH:mm comes back as midnight of that day. An empty sourceFormat returns null
     * without any retry.
     */
    public static Date getFormattedDate(String strDate, String sourceFormat, String targetFormat, boolean useEnglishLocale) {

        if(TextUtils.isEmpty(sourceFormat)) {
            return null;
        }

        if(TextUtils.isEmpty(targetFormat)) {
            targetFormat = "yyyyMMdd";
        }

        try {
            SimpleDateFormat sourceSdf = new SimpleDateFormat(sourceFormat, useEnglishLocale ? Locale.ENGLISH : Locale.getDefault());
            SimpleDateFormat destSdf = new SimpleDateFormat(targetFormat, useEnglishLocale ? Locale.ENGLISH : Locale.getDefault());

            Calendar calendar = Calendar.getInstance();

            calendar.setTime(Objects.requireNonNull(sourceSdf.parse(strDate)));

            return destSdf.parse(destSdf.format(new Date(calendar.getTimeInMillis())));
        } catch (Exception e) {
            // After logging, control falls through to a single retry with the other locale, which
            // helps when month or day names are written in that locale's language.
            // getFormattedDate1 returns null on failure instead of retrying, so at most two
            // attempts are made.
            TraceUtils.logException(e);
        }

        // retry with the other locale
        return getFormattedDate1(strDate, sourceFormat, targetFormat, !useEnglishLocale);
    }



    /**
     * Parses and reformats with the same yyyy-MM-dd pattern, which normalizes the text:
     * single-digit fields gain leading zeros, out-of-range values roll over because
     * SimpleDateFormat is lenient by default, and text after the date is dropped. Any failure,
     * including null input, yields "".
     */
    public static String getFormattedDate(String strDate) {
        String formattedDate = "";
        try {
            SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date currentDate = myFormat.parse(strDate);
            if(null != currentDate) {
                formattedDate = myFormat.format(currentDate);
            }

        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        return formattedDate;
    }

    /**
     * Turns a date string into a long form: full month name, then day and year, in the device
     * locale. The input pattern is picked from the characters present: text with both a dash and a
     * colon is read as yyyy-MM-dd HH:mm:ss, text with a slash as dd/MM/yyyy, and anything else as
     * the 14-digit yyyyMMddHHmmss. Null or unparseable input is logged and yields "".
     */
    public static String getFormattedMonthDate(String strDate) {
        String formattedDate = "";

        try {
            SimpleDateFormat myFormat = null;

            if (strDate.contains("-") && strDate.contains(":"))
                myFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            else if (strDate.contains("/"))
                myFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            else {
                myFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
            }

            Date currentDate = myFormat.parse(strDate);

            if (null != currentDate) {
                myFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault());

                formattedDate = myFormat.format(currentDate);
            }

        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        return formattedDate;
    }

    /**
     * Same conversion as the four-argument getFormattedDate, but with the locale given directly
     * and no fallback: a failure is logged and returns null. It serves as that method's retry
     * step, and because it never calls back, the retry chain ends here.
     */
    public static Date getFormattedDate1(String strDate, String sourceFormat, String targetFormat, boolean useEnglishLocale) {

        if(TextUtils.isEmpty(sourceFormat)) {
            return null;
        }

        if(TextUtils.isEmpty(targetFormat)) {
            targetFormat = "yyyyMMdd";
        }

        try {
            SimpleDateFormat sourceSdf = new SimpleDateFormat(sourceFormat, useEnglishLocale ? Locale.ENGLISH : Locale.getDefault());
            SimpleDateFormat destSdf = new SimpleDateFormat(targetFormat, useEnglishLocale ? Locale.ENGLISH : Locale.getDefault());

            Calendar calendar = Calendar.getInstance();

            calendar.setTime(sourceSdf.parse(strDate));

            return destSdf.parse(destSdf.format(new Date(calendar.getTimeInMillis())));
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        return null;
    }

    /**
     * Reports whether today lies within the yyyy-MM-dd range from startDate to endDate, both ends
     * included, by comparing local midnights. An empty bound gives false. The bounds are parsed
     * outside the try, so a malformed bound throws ParseException to the caller instead of
     * returning false.
     */
    public static boolean isBetweenDates(String startDate, String endDate) throws Exception {
        if(Utils.isNullOrEmpty(startDate) || Utils.isNullOrEmpty(endDate)) {
            return false;
        }


        DateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

        Date myStartDate = myFormat.parse(startDate);
        Date myEndDate = myFormat.parse(endDate);
        // Formatting and reparsing now drops the time of day, so on the end date itself the
        // comparison is equal rather than after, and the inclusive check in isBetween accepts it.
        Date currentDate = myFormat.parse(myFormat.format(new Date()));

        try {
            return isBetween(currentDate, myStartDate, myEndDate);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        return false;
    }

    /**
     * Same inclusive window check for times of day in 12-hour form with an AM/PM marker, such as
     * 09:00 AM and 05:30 PM. Each value parses to that time on the epoch day, so only hour and
     * minute count. With an end earlier than the start, only the exact start or end minute
     * matches.
     */
    public static boolean isBetweenTimes(String startTime, String endTime) throws Exception {
        if(Utils.isNullOrEmpty(startTime) || Utils.isNullOrEmpty(endTime)) {
            return false;
        }


        DateFormat myFormat = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);

        Date myStartTime = myFormat.parse(startTime);
        Date myEndTime = myFormat.parse(endTime);
        Date currentDate = myFormat.parse(myFormat.format(new Date()));


        try {
            return isBetween(currentDate, myStartTime, myEndTime);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        return false;
    }

    /**
     * Returns the milliseconds left until endTime, as a string, when today's abbreviated weekday
     * name is in the comma-separated weekDays list and the current 24-hour time is inside the
     * window; otherwise it returns "". Day names come from the EE pattern in the device locale and
     * are compared trimmed and case-insensitively, so with an English locale "mon, Tue" matches
     * Monday and Tuesday. A malformed time or a null weekDays throws to the caller.
     */
    public static String isInWeekDaysAndTimes(String startTime, String endTime, String weekDays) throws Exception {
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        DateFormat dayFormat = new SimpleDateFormat("EE", Locale.getDefault());

        Date myStartTime = timeFormat.parse(startTime);
        Date myEndTime = timeFormat.parse(endTime);
        Date currentDate = timeFormat.parse(timeFormat.format(new Date()));
        String currentDay = dayFormat.format(new Date());



        if(myStartTime != null || myEndTime != null || currentDate != null) {
             boolean isSpecialDay = false;
            final String[] days = weekDays.split(",");

            // The loop keeps scanning after a match; a duplicate entry just sets the flag again.
            for(String day : days) {
                if(day.trim().equalsIgnoreCase(currentDay)) {
                    isSpecialDay = true;
                }
            }

            if(isSpecialDay) {

                try {
                    // getBetweenTimes reparses startTime and endTime with the same HH:mm pattern
                    // and computes the remaining time itself.
                    return getBetweenTimes(startTime, endTime);
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
            }
        }

        return "";
    }

    /**
     * Inclusive range test: true when compareDate equals either bound or lies strictly between
     * them, and false when any argument is null. If startDate is after endDate, only dates equal
     * to a bound match.
     */
    public static boolean isBetween(Date compareDate, Date startDate, Date endDate) {
        if (compareDate == null || startDate == null || endDate == null) {
            return false;
        }
        try {
            int startComparison = compareDate.compareTo(startDate);
            int endComparison = compareDate.compareTo(endDate);
            return (startComparison == 0
                    || endComparison == 0
                    || (startComparison > 0 && endComparison < 0));
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        return false;
    }

    /**
     * Returns date2 minus date1 in milliseconds, positive when date2 is later. A null argument
     * fails inside the try and is logged, giving 0, the same value as for equal dates.
     */
    public static long getDifferenceBetweenDates(Date date1, Date date2) {
        long difference = 0;
        try {
            difference = date2.getTime() - date1.getTime();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        return difference;
    }

    /**
     * Whole days from date1 to date2, truncated toward zero by getNoOfDays, so 36 hours gives 1
     * and minus 36 hours gives -1. A null date2 returns Long.MAX_VALUE at once, and a null date1
     * fails inside the try and ends at the same value, so callers can treat it as no answer.
     */
    public static long getDifferenceInDays(Date date1, Date date2) {

        if(date2 == null) {
            return Long.MAX_VALUE;
        }

        long difference = 0;
        try {
            difference = date2.getTime() - date1.getTime();
            return getNoOfDays(difference);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        return Long.MAX_VALUE;
    }

    /**
     * Parses the yyyy-MM-dd bounds and today's midnight in the device locale and passes them to
     * betweenTwoDate. Any parse failure, including one from a single empty or null bound, is
     * logged and returns "empty2"; so does the case where both bounds are empty.
     */
    public static String getBetweenDates(String startDate, String endDate) {

        try {
            if(!Utils.isNullOrEmpty(startDate) || !Utils.isNullOrEmpty(endDate)) {
                SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Date myStartDate = myFormat.parse(startDate);
                Date myEndDate = myFormat.parse(endDate);
                Date currentDate = myFormat.parse(myFormat.format(new Date()));
                return betweenTwoDate(currentDate, myStartDate, myEndDate);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        return "empty2";
    }

    /**
     * Parses the HH:mm bounds and the current time and returns betweenTime's result: the
     * milliseconds left until endTime as a decimal string while now is in the window, else "".
     * Both bounds empty, or a failure parsing either one, also gives "".
     */
    public static String getBetweenTimes(String startTime, String endTime) {
        try {
            if(!Utils.isNullOrEmpty(startTime) || !Utils.isNullOrEmpty(endTime)) {
                SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
                Date myStartTime = timeFormat.parse(startTime);
                Date myEndTime = timeFormat.parse(endTime);
                // Reparsing the formatted current time puts it on the epoch day like the bounds
                // and drops the seconds, so at 16:30:45 the value is exactly 16:30.
                Date currentTime = timeFormat.parse(timeFormat.format(new Date()));

                return betweenTime(currentTime, myStartTime, myEndTime);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        return "";
    }

    /**
     * Date.compareTo returns exactly -1, 0 or 1, so -1 here means strictly before endDate. When
     * currentDate is also on or after startDate, the end date is formatted with the full month name
     * in the device locale. Otherwise the result is "".
     */
    public static String betweenTwoDate(Date currentDate, Date startDate, Date endDate) {
        if (currentDate != null || startDate != null || endDate != null) {
            try {
                if (currentDate.compareTo(startDate) >= 0 && currentDate.compareTo(endDate) == -1) { // showing only end date
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
                    return simpleDateFormat.format(endDate);
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }

        return "";
    }

    /**
     * Returns endTime minus currentTime in milliseconds as a string when currentTime is at or
     * after startTime and not past endTime. With start 09:00, end 17:00 and current 16:30 the
     * result is "1800000"; at 17:00 it is "0"; before 09:00 or after 17:00 it is "".
     */
    public static String betweenTime(Date currentTime, Date startTime, Date endTime) {
        if (currentTime != null || startTime != null || endTime != null) {
            try {
                if (startTime.getTime() > currentTime.getTime()) { // start time not reached yet
                    return "";
                } else if (endTime.getTime() >= currentTime.getTime() || startTime.getTime() == currentTime.getTime()) { // milliseconds left until the end time
                    return String.valueOf(endTime.getTime() - currentTime.getTime());
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
        return "";
    }

    /**
     * Truncates toward zero, so 1999 ms gives 1 second.
     */
    public static long getSeconds(long milli) {
        return milli / 1000l;
    }

    /**
     * A day is 86,400,000 ms, and the quotient truncates toward zero; the long literals keep the
     * product in long arithmetic.
     */
    public static long getNoOfDays(long milliseconds) {
        return milliseconds / (1000l * 60l * 60l * 24l);
    }

    /**
     * Builds a countdown label from milliseconds, split into days, hours within the day, minutes
     * within the hour and seconds within the minute, each followed by its label from the days,
     * hrs, mins1 and secs string resources. The largest non-zero total unit decides where the
     * label starts: 90,061,000 ms gives four parts, each 1, while 61,000 ms gives only minutes and
     * seconds. When isTrimStartZero is true, parts below 10 get a leading zero. Without
     * showSeconds the label ends at minutes, so under a minute it reads 0 or 00 minutes.
     */
    @SuppressLint("SetTextI18n")
    public static String getTimerString(Context context, long milliseconds, boolean isTrimStartZero, boolean showSeconds) {
        String timerString = "";
        String dayText = "";
        String hourText = "";
        String minuteText = "";
        String secondsText = "";
        try {
            dayText = context.getResources().getString(R.string.days);
            hourText = context.getResources().getString(R.string.hrs);
            minuteText = context.getResources().getString(R.string.mins1);
            secondsText = context.getResources().getString(R.string.secs);

            // Zero or negative input returns a fixed 00:00 label with the seconds unit, whatever
            // isTrimStartZero and showSeconds say.
            if(milliseconds <= 0) {
                timerString = "00:00 "+secondsText;
                return timerString;
            }

            String days = TimeUnit.MILLISECONDS.toDays(milliseconds)+"";
            // Subtracting the hours held in the whole days leaves the hours within the day; the
            // next line removes whole hours the same way to get minutes within the hour.
            String hours = (TimeUnit.MILLISECONDS.toHours(milliseconds) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(milliseconds)))+"";
            String minutes = (TimeUnit.MILLISECONDS.toMinutes(milliseconds) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliseconds)))+"";
            String seconds;

            if(TimeUnit.MILLISECONDS.toDays(milliseconds) < 10 && isTrimStartZero) {
                days = "0"+ TimeUnit.MILLISECONDS.toDays(milliseconds);
            }
            if((TimeUnit.MILLISECONDS.toHours(milliseconds) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(milliseconds))) < 10 && isTrimStartZero) {
                hours = "0"+(TimeUnit.MILLISECONDS.toHours(milliseconds) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(milliseconds)));
            }
            if((TimeUnit.MILLISECONDS.toMinutes(milliseconds) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliseconds))) < 10 && isTrimStartZero) {
                minutes = "0"+(TimeUnit.MILLISECONDS.toMinutes(milliseconds) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliseconds)));
            }

            // Seconds within the minute, found by removing the whole minutes.
            long totalSeconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliseconds));
            if(totalSeconds < 10 && isTrimStartZero) {
                seconds = "0"+ totalSeconds;
            } else {
                seconds = totalSeconds+"";
            }


            if(showSeconds) {
                // The branches test totals, not the per-part values, so exactly 3,600,000 ms shows
                // hours, minutes and seconds with zero minutes and seconds rather than a
                // seconds-only label.
                if(!(TimeUnit.MILLISECONDS.toDays(milliseconds) > 0)) {

                    if(!(TimeUnit.MILLISECONDS.toHours(milliseconds) > 0)) {
                        if(!(TimeUnit.MILLISECONDS.toMinutes(milliseconds) > 0)) {
                            timerString = String.format(Locale.getDefault(), "%s %s", seconds, secondsText);

                        } else timerString = String.format(Locale.getDefault(), "%s %s : %s %s", minutes, minuteText, seconds, secondsText);

                    } else timerString = String.format(Locale.getDefault(), "%s %s : %s %s : %s %s", hours, hourText, minutes, minuteText, seconds, secondsText);

                } else timerString = String.format(Locale.getDefault(), "%s %s : %s %s : %s %s : %s %s", days, dayText, hours, hourText, minutes, minuteText, seconds, secondsText);
            } else {
                if(!(TimeUnit.MILLISECONDS.toDays(milliseconds) > 0)) {

                    if(!(TimeUnit.MILLISECONDS.toHours(milliseconds) > 0)) {
                        timerString = String.format(Locale.getDefault(), "%s %s", minutes, minuteText);

                    } else timerString = String.format(Locale.getDefault(), "%s %s : %s %s", hours, hourText, minutes, minuteText);

                } else timerString = String.format(Locale.getDefault(), "%s %s : %s %s : %s %s", days, dayText, hours, hourText, minutes, minuteText);
            }

        } catch (Exception e) {
            // A missing resource or a formatting error is logged and the method returns "".
            TraceUtils.logException(e);
        }

        return timerString;
    }

    /**
     * Formats milliseconds as minutes and seconds joined by a colon, each prefixed with 0 when
     * below 10. Minutes are not capped at 60: 3,725,000 ms is 3725 seconds, so 62 minutes and 5
     * seconds, giving 62:05. Sub-second remainders are dropped.
     */
    public static String getTimerString(long milliseconds) {
        long totalSeconds = milliseconds / 1000;
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds - (minutes * 60);

        return AppHelpers.join((minutes < 10 ? AppHelpers.concat("0", minutes) : AppHelpers.concat("", minutes)), ":", (seconds < 10 ? AppHelpers.concat("0", seconds) : AppHelpers.concat("", seconds)));
    }

    /**
     * Same breakdown and unit-label layout as getTimerString with a Context, written straight into
     * textView, with labels read through the view's own context; a null view does nothing. There
     * is no early return for zero or negative input, so zero milliseconds with showSeconds gives
     * the seconds part alone.
     */
    @SuppressLint("SetTextI18n")
    public static void setTimerWithFullTimeString(TextView textView, long milliseconds, boolean showSeparators, boolean isTrimStartZero, boolean showSeconds) {
        if(textView == null) {
            return;
        }
        String timerString = "";
        try {
            String days = TimeUnit.MILLISECONDS.toDays(milliseconds)+"";
            String hours = (TimeUnit.MILLISECONDS.toHours(milliseconds) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(milliseconds)))+"";
            String minutes = (TimeUnit.MILLISECONDS.toMinutes(milliseconds) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliseconds)))+"";
            String seconds;

            if(TimeUnit.MILLISECONDS.toDays(milliseconds) < 10 && isTrimStartZero) {
                days = "0"+ TimeUnit.MILLISECONDS.toDays(milliseconds);
            }
            if((TimeUnit.MILLISECONDS.toHours(milliseconds) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(milliseconds))) < 10 && isTrimStartZero) {
                hours = "0"+(TimeUnit.MILLISECONDS.toHours(milliseconds) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(milliseconds)));
            }
            if((TimeUnit.MILLISECONDS.toMinutes(milliseconds) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliseconds))) < 10 && isTrimStartZero) {
                minutes = "0"+(TimeUnit.MILLISECONDS.toMinutes(milliseconds) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliseconds)));
            }

            CharSequence dayText = textView.getContext().getResources().getString(R.string.days);
            CharSequence hourText = textView.getContext().getResources().getString(R.string.hrs);
            CharSequence minuteText = textView.getContext().getResources().getString(R.string.mins1);
            CharSequence secondText = textView.getContext().getResources().getString(R.string.secs);

            long totalSeconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliseconds));
            if(totalSeconds < 10 && isTrimStartZero) {
                seconds = "0"+ totalSeconds;
            } else {
                seconds = totalSeconds+"";
            }


            if(showSeconds) {
                if(!(TimeUnit.MILLISECONDS.toDays(milliseconds) > 0)) {

                    if(!(TimeUnit.MILLISECONDS.toHours(milliseconds) > 0)) {
                        if(!(TimeUnit.MILLISECONDS.toMinutes(milliseconds) > 0)) {
                            timerString = String.format(Locale.getDefault(), "%s %s", seconds, secondText);

                        } else timerString = String.format(Locale.getDefault(), "%s %s : %s %s", minutes, minuteText, seconds, secondText);

                    } else timerString = String.format(Locale.getDefault(), "%s %s : %s %s : %s %s", hours, hourText, minutes, minuteText, seconds, secondText);

                } else timerString = String.format(Locale.getDefault(), "%s %s : %s %s : %s %s : %s %s", days, dayText, hours, hourText, minutes, minuteText, seconds, secondText);
            } else {
                if(!(TimeUnit.MILLISECONDS.toDays(milliseconds) > 0)) {

                    if(!(TimeUnit.MILLISECONDS.toHours(milliseconds) > 0)) {
                        timerString = String.format(Locale.getDefault(), "%s %s", minutes, minuteText);

                    } else timerString = String.format(Locale.getDefault(), "%s %s : %s %s", hours, hourText, minutes, minuteText);

                } else timerString = String.format(Locale.getDefault(), "%s %s : %s %s : %s %s", days, dayText, hours, hourText, minutes, minuteText);
            }

            // replaceAll takes a regex, but ": " holds no special characters, so each literal
            // colon-space is removed; the space before each colon stays, turning "1 X : 2 Y" into
            // "1 X 2 Y" where X and Y are unit labels.
            if(!showSeparators) {
                timerString = timerString.replaceAll(": ", "");
            }

            textView.setText(timerString);

        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Shows time as HH:MM:SS, MM:SS or SS with no unit words, dropping leading parts that are
     * zero: 3,725,000 ms shows 01:02:05, 65,000 ms shows 01:05 and 5,000 ms shows 05. Hours are
     * not capped at 24, so 90,000,000 ms shows 25:00:00. The text takes the pinkish_red color once
     * the whole seconds left fall to showHighlightedApartFromTime or below; a threshold of zero or
     * less keeps the dark color. A null view or context does nothing.
     */
    @SuppressLint("SetTextI18n")
    public static void setTimerWithNumbersOnly(Context context, TextView textView, long time, long showHighlightedApartFromTime) {
        if(textView == null || context == null) {
            return;
        }
        try {
            long totalSeconds = time / 1000;
            long totalMinutes = totalSeconds / 60;
            long hours = totalMinutes / 60;

            // Subtracting the whole minutes, then the whole hours, leaves the seconds and minutes
            // within their unit.
            long seconds = totalSeconds - (totalMinutes * 60);
            long minutes = totalMinutes - (hours * 60);

            String secondText = "";

            if (seconds < 10) {
                secondText = "0" + seconds;
            } else secondText = seconds + "";

            String minuteText = "";

            if (minutes < 10) {
                minuteText = "0" + minutes;
            } else minuteText = minutes + "";

            String hourText = "";

            if (hours < 10) {
                hourText = "0" + hours;
            } else hourText = hours + "";

            int timerColor = ContextCompat.getColor(context, R.color.dark);

            if(showHighlightedApartFromTime > 0) {
                if (totalSeconds <= showHighlightedApartFromTime) {
                    timerColor = ContextCompat.getColor(context, R.color.pinkish_red);
                }
            }

            // These tests compare the padded text with "00", so they hold only when the value is
            // exactly zero.
            if(!hourText.trim().equalsIgnoreCase("00")) {
                textView.setText((hourText + ":" + minuteText + ":" + secondText));

            } else if(!minuteText.trim().equalsIgnoreCase("00")) {
                textView.setText((minuteText + ":" + secondText));

            } else {
                textView.setText((secondText));
            }

            textView.setTextColor(timerColor);

        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Same HH:MM:SS, MM:SS or SS layout and highlight rule as setTimerWithNumbersOnly, followed by
     * a single word from the hrs, mins or secs string resource. For example, 65,000 ms shows 01:05
     * with the mins label, and 3,725,000 ms shows 01:02:05 with the hrs label.
     */
    @SuppressLint("SetTextI18n")
    public static void setTimerWithHoursString(Context context, TextView textView, long time, long showHighlightedApartFromTime) {
        if(textView == null || context == null) {
            return;
        }
        try {
            long totalSeconds = time / 1000;
            long totalMinutes = totalSeconds / 60;
            long hours = totalMinutes / 60;

            long seconds = totalSeconds - (totalMinutes * 60);
            long minutes = totalMinutes - (hours * 60);

            String secondText = "";

            if (seconds < 10) {
                secondText = "0" + seconds;
            } else secondText = seconds + "";

            String minuteText = "";

            if (minutes < 10) {
                minuteText = "0" + minutes;
            } else minuteText = minutes + "";

            String hourText = "";

            if (hours < 10) {
                hourText = "0" + hours;
            } else hourText = hours + "";

            CharSequence hourWord = context.getResources().getString(R.string.hrs);

            int timerColor = ContextCompat.getColor(context, R.color.dark);

            // unit label follows the largest non-zero part
            if(hours <= 0) {
                hourWord = context.getResources().getString(R.string.mins);
            }
            // This check runs after the hours one, so under a minute the secs label replaces the
            // mins label set just above.
            if(hours <= 0 && minutes <= 0) {
                hourWord = context.getResources().getString(R.string.secs);
            }

            if(showHighlightedApartFromTime > 0) {
                if (totalSeconds <= showHighlightedApartFromTime) {
                    timerColor = ContextCompat.getColor(context, R.color.pinkish_red);
                }
            }

            if(!hourText.trim().equalsIgnoreCase("00")) {
                textView.setText((hourText + ":" + minuteText + ":" + secondText + " " + hourWord));

            } else if(!minuteText.trim().equalsIgnoreCase("00")) {
                textView.setText((minuteText + ":" + secondText + " " + hourWord));

            } else {
                textView.setText((secondText + " " + hourWord));
            }

            textView.setTextColor(timerColor);

        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Rewrites a yyyy-MM-dd date as day, abbreviated month name and year in the device locale. A
     * parse failure prints the stack trace instead of using TraceUtils, and the method returns "".
     */
    public static String convertFormat(String date){
        SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());
        SimpleDateFormat formatDate1 = new SimpleDateFormat("dd MMM yyyy",Locale.getDefault());
        Date dt = null;
        try {
            dt = formatDate.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dt == null ? "" : formatDate1.format(dt);
    }

    /**
     * Signed whole days from today's local midnight to the given yyyy-MM-dd date: tomorrow gives
     * 1, yesterday -1 and today 0, with division truncating toward zero. A parse failure prints
     * the stack trace and returns 0, the same value as for today.
     */
    public static int getDaysDifference(String date) {
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String newString = myFormat.format(new Date());

        Date toDate = null;
        try {
            toDate = myFormat.parse(newString); //current
            Date fromDate = myFormat.parse(date);
            if (toDate != null && fromDate != null) {
                // The divisor 86,400,000 fits in int; the long difference is divided first and
                // only the quotient is cast.
                return (int) ((fromDate.getTime() - toDate.getTime()) / (1000 * 60 * 60 * 24));
            }
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns the milliseconds from now, truncated to the minute, to the moment named by a
     * yyyy-MM-dd date and a time whose first five characters are HH:mm; the value is negative once
     * that moment has passed, and it is cast to int. A time shorter than five characters, a null
     * argument or a parse failure is logged and gives 0.
     */
    public static int getDifferenceBetweenDays(String date, String time) {
        try {
            SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            Date startDate = sfd.parse(sfd.format(new Date()));

            // The appended ":00" runs past the yyyy-MM-dd HH:mm pattern; DateFormat.parse stops
            // once the pattern is matched and ignores the rest, so only date, hour and minute
            // count.
            Date endDate = sfd.parse(date+" "+time.substring(0, 5) + ":00");

            long difference = endDate.getTime() - startDate.getTime();

            return (int)difference;

        } catch (Exception e) {
            TraceUtils.logException(e);
            return 0;
        }

    }

    /**
     * Returns whole days until the given date and HH:mm time when the gap is at least one day, and
     * otherwise the hours part of the gap, so the unit depends on the size: 30 hours ahead gives 1
     * (day), 5 hours ahead gives 5 (hours), and 5 hours past gives -5. Failures are logged under
     * TAG_5 and return 0.
     */
    public static int checkDaysDifference(String date, String time) {
        try {
            SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            // Formatting and reparsing with the seconds pattern drops milliseconds from now, while
            // the target's seconds are fixed at :00 by the appended text.
            Date startDate = sfd.parse(sfd.format(new Date()));

            Date endDate = sfd.parse(date+" "+time.substring(0, 5) + ":00");

            long difference = endDate.getTime() - startDate.getTime();
            long days = difference / (24 * 60 * 60 * 1000);
            // The modulo keeps only the hours left over after whole days, between -23 and 23.
            long hours = difference / (60 * 60 * 1000) % 24;

            if(days < 1) {
                return (int) hours;
            } else return (int) days;


        } catch (Exception e) {
            TraceUtils.logE("TAG_5", "exception " + e);
            return 0;
        }

    }

    /**
     * Like checkDaysDifference, but any gap of a day or more is reported as 24, so the result is
     * the hours part of the gap capped at that value. For example, 5 hours 40 minutes ahead gives
     * 5, 30 hours ahead gives 24, and a past moment gives zero or a negative hour count.
     */
    public static int checkDifference24Hour(String date, String time) {
        try {
            SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date startDate = sfd.parse(sfd.format(new Date()));

            Date endDate = sfd.parse(date+" "+time.substring(0, 5) + ":00");

            long difference = endDate.getTime() - startDate.getTime();
            long days = difference / (24 * 60 * 60 * 1000);
            long hours = difference / (60 * 60 * 1000) % 24;
            long minutes = difference / (60 * 1000) % 60;
            long seconds = difference / 1000 % 60;

            if(days < 1) {
                return (int) hours;
            } else return 24;


        } catch (Exception e) {
            TraceUtils.logE("TAG_5", "exception " + e);
            return 0;
        }

    }

    /**
     * True only when date1 is strictly after date2, both in dd/MM/yyyy; equal dates, an earlier
     * date1, a parse failure or a null argument all give false.
     */
    public static boolean compareDates(String date1, String date2){
        try {
            //Converting the input String to Date
            boolean isGreater;
            SimpleDateFormat sdf= new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            Date newdate1 = null;
            Date newdate2 = null;
            newdate1 = sdf.parse(date1);
            newdate2 = sdf.parse(date2);
            if(newdate1!=null && newdate1.compareTo(newdate2)>0){
                //first date is after the second
                isGreater = true;
            } else{
                //first date is on or before the second
                isGreater = false;
            }
            return isGreater;
        }catch (Exception e){
            TraceUtils.logException(e);
        }
        return false;
    }

    /**
     * Uses the same input detection as getFormattedMonthDate (dash plus colon, then slash, then
     * the compact 14-digit form). Output is abbreviated month name, two-digit day and year in the
     * device locale. Null or unparseable input is logged and yields "".
     */
    public static String getFormattedUsageDate(String strDate) {
        String formattedDate = "";

        try {
            SimpleDateFormat myFormat = null;

            if (strDate.contains("-") && strDate.contains(":"))
                myFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            else if (strDate.contains("/"))
                myFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            else {
                myFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
            }

            Date currentDate = myFormat.parse(strDate);

            if (null != currentDate) {
                myFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());

                formattedDate = myFormat.format(currentDate);
            }

        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        return formattedDate;
    }

    /**
     * Uses the same input detection again; output is two-digit day, full month name and year in
     * the device locale, the layout betweenTwoDate uses for its end date. Null or unparseable
     * input is logged and yields "".
     */
    public static String getFormattedDateHistory(String strDate) {
        String formattedDate = "";

        try {
            SimpleDateFormat myFormat = null;

            if (strDate.contains("-") && strDate.contains(":"))
                myFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            else if (strDate.contains("/"))
                myFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            else {
                myFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
            }

            Date currentDate = myFormat.parse(strDate);

            if (null != currentDate) {
                myFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());

                formattedDate = myFormat.format(currentDate);
            }

        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        return formattedDate;
    }

}

package com.calnevia.indosat.care.controls.customcalander;

import android.content.Context;

import com.calnevia.indosat.care.utils.Utils;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public class CalendarUtils {

    /**
     * Gets month full name of date passed
     *
     * @param calendar instance of date
     * @return Full name of month
     */
    public static String getMonthNameFull(@NotNull Calendar calendar, Context context) {
        return (new SimpleDateFormat("MMMM", Utils.getLocale(context)).format(calendar.getTime()));
    }

    /**
     * Gets month short name of date passed
     *
     * @param calendar instance of date
     * @return Short name of month
     */
    public static String getMonthNameShort(@NotNull Calendar calendar, Context context) {
        return (new SimpleDateFormat("MMM", Utils.getLocale(context)).format(calendar.getTime()));
    }

    /**
     * Gets the year of the date passed
     *
     * @param calendar instance of date
     * @return year value
     */
    public static String getYear(@NotNull Calendar calendar) {
        return String.valueOf(calendar.get(Calendar.YEAR));
    }

    /**
     * Gets the year of the date passed
     *
     * @param calendar instance of date
     * @return year value
     */
    public static int getCalenderYear(@NotNull Calendar calendar) {
        return calendar.get(Calendar.YEAR);
    }

    /**
     * Formats the date with the given pattern
     *
     * @param date instance of date
     * @param dateFormat pattern to format with
     * @return formatted date
     */
    public static String getDate(Calendar date, String dateFormat) {
        // The pattern is applied in the default locale and time zone, not the app locale.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        return (formatter.format(date.getTime()));
    }

    /**
     * Gets Month and year like Apr 2017
     *
     * @param calendar instance of date
     * @return Month and year
     */
    public static String getMonthAndYear(Calendar calendar, boolean shortForm, Context context) {
        // The year comes from String.valueOf, not the locale formatter, so it stays in Western
        // digits while the month name follows the app locale.
        String year = getYear(calendar);
        String month = "";
        if (shortForm) {
            month = getMonthNameShort(calendar, context);
        } else {
            month = getMonthNameFull(calendar, context);
        }
        return month + " " + year;
    }

    public static String getDeviceMonth() {
        Date date = Calendar.getInstance().getTime();
        // Gives the current month as two digits in the default locale, e.g. "04" for April.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM", Locale.getDefault());
        return dateFormat.format(date);
    }
    public static String deviceDate() {
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd", Locale.getDefault());
        return dateFormat.format(date);
    }

    public static String getDeviceYear() {
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
        return dateFormat.format(date);
    }

    public static String[] getMonths(Context context) {
        String[] months = new String[12];
        for (int i = 0; i < 12; i++) {
            months[i] = getMonth(i, context);
        }
        return months;
    }

    /**
     * index is zero-based (0 is January). DateFormatSymbols.getMonths has 13 entries, which is why
     * getMonths stops at 12.
     */
    public static String getMonth(int index, Context context) {
        return new DateFormatSymbols(Utils.getLocale(context)).getMonths()[index];
    }

    //it checks if two dates are equal
    public static boolean checkDatesAreEqual(Date dateOne, Date dateTwo){
        // A null on either side, including both being null, counts as not equal.
        if(dateOne == null || dateTwo == null) {
            return false;
        }
        // Compares calendar days only: the time of day is dropped, so 09:00 and 23:59 on the same
        // day are equal. Both dates are formatted in the default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        return (formatter.format(dateOne).equals(formatter.format(dateTwo)));
    }

    //get number of days to be filled in first row of the calendar, weeks starting on Monday
    public static int getNumberOfInitialDaysOfTheMonth(int day) {
        int numOfDays = 0;
        switch (day) {
            case Calendar.SUNDAY:
                numOfDays = 6;
                break;
            case Calendar.MONDAY:
                numOfDays = 0;
                break;
            case Calendar.TUESDAY:
                numOfDays = 1;
                break;
            case Calendar.WEDNESDAY:
                numOfDays = 2;
                break;
            case Calendar.THURSDAY:
                numOfDays = 3;
                break;
            case Calendar.FRIDAY:
                numOfDays = 4;
                break;
            case Calendar.SATURDAY:
                numOfDays = 5;
        }
        return numOfDays;
    }

    public static String[] getWeekdayNames(Locale locale, boolean fullName) {
        String[] weekdays = new DateFormatSymbols(locale).getShortWeekdays();
        if (weekdays == null) {
            throw new IllegalStateException("Unable to determine weekday names from default locale");
        }
        // DateFormatSymbols indexes weekday names by the Calendar constants (SUNDAY = 1 to
        // SATURDAY = 7) and leaves index 0 unused, so a valid array has 8 entries.
        if (weekdays.length != Calendar.SATURDAY + 1) {
            throw new IllegalStateException("Expected weekday names from default locale to be of size 7 but: "
                    + Arrays.toString(weekdays) + " with size " + weekdays.length + " was returned.");
        }
        // Reorders the names to start on Monday, matching the blank-cell count from
        // getNumberOfInitialDaysOfTheMonth.
        String[] reordered = {weekdays[Calendar.MONDAY], weekdays[Calendar.TUESDAY], weekdays[Calendar.WEDNESDAY],
                weekdays[Calendar.THURSDAY], weekdays[Calendar.FRIDAY], weekdays[Calendar.SATURDAY],
                weekdays[Calendar.SUNDAY]};

        // With fullName set, the short names are returned unchanged; otherwise each name is cut to
        // its first character, e.g. "Mon" becomes "M".
        if (fullName == false) {
            for (int i = 0; i < reordered.length; i++) {
                reordered[i] = reordered[i].substring(0, 1);
            }
        }
        return reordered;
    }
}

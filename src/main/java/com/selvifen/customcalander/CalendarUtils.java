/*
 * Static date and calendar helpers with no shared state; the private constructor prevents
 * instances. Month names follow the locale from Utils.Companion.getLocale(context). Day, month and
 * year strings from the device calendar use the default locale. Weekday names come from
 * DateFormatSymbols for the given locale. The date-of-birth pair uses the same rule, a date at
 * least ten years before now, and getPreviousValidDateOfBirth calls isValidInitialDate to decide
 * whether to replace its input.
 */
package com.selvifen.customcalander;

import android.content.Context;

import com.selvifen.utils.Utils;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public class CalendarUtils {
    private CalendarUtils(){}

    /**
     * getShortWeekdays is indexed by the Calendar day constants, so entries 1 to 7 run from SUNDAY
     * to SATURDAY and entry 0 is not used. The result is reordered so the week starts on Monday.
     * With fullNames true it returns the short names unchanged; with false it returns only their
     * first characters.
     */
    public static String[] getWeekdayNames(final Locale locale, final boolean fullNames) {
        final DateFormatSymbols symbols = new DateFormatSymbols(locale);
        final String[] shortWeekdays = symbols.getShortWeekdays();
        if (shortWeekdays == null) {
            throw new IllegalStateException("Unable to determine weekday names from default locale");
        }
        // The reordering below reads indices 1 through 7, so any other length is rejected before
        // it can index out of range.
        if (shortWeekdays.length != 8) {
            throw new IllegalStateException(
                    "Expected weekday names from default locale to be of size 7 but: "
                            + Arrays.toString(shortWeekdays) + " with size " + shortWeekdays.length
                            + " was returned.");
        }
        // Calendar.MONDAY is 2 and Calendar.SUNDAY is 1, so entries 2 to 7 come first and entry 1
        // is moved to the end.
        final String[] orderedNames = {shortWeekdays[2], shortWeekdays[3], shortWeekdays[4],shortWeekdays[5], shortWeekdays[6], shortWeekdays[7], shortWeekdays[1]};
        if (fullNames) {
            return orderedNames;
        } else {
            final String[] shortOrderedNames = new String[7];
            for (int i = 0; i < shortOrderedNames.length; i++) {
                // Keeps one character per name, so an English "Mon" becomes "M". An empty name
                // here would throw StringIndexOutOfBoundsException.
                shortOrderedNames[i] = orderedNames[i].substring(0, 1);
            }

            return shortOrderedNames;
        }
    }

    public static String getMonthNameFull(@NotNull Calendar calendar, Context context) {
        // "MMMM" yields the full month name in the context's locale, such as "January" in English,
        // while getMonthNameShort's "MMM" yields "Jan".
        SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM", Utils.Companion.getLocale(context));
        return monthFormat.format(calendar.getTime());
    }

    public static String getMonthNameShort(@NotNull Calendar calendar,Context context) {
        SimpleDateFormat monthFormat = new SimpleDateFormat("MMM", Utils.Companion.getLocale(context));
        return monthFormat.format(calendar.getTime());
    }

    public static String getYear(@NotNull Calendar calendar) {
        return String.valueOf(calendar.get(Calendar.YEAR));
    }

    public static String getMonthAndYear(Calendar calendar, boolean shortValue,Context context) {
        String year = getYear(calendar);
        // Produces the month name, a single space, then the year digits, for example "Mar"
        // followed by the year when shortValue is true.
        String month = shortValue? getMonthNameShort(calendar,context):getMonthNameFull(calendar,context);
        return month + " " + year;
    }

    public static int getCalenderYear(@NotNull Calendar calendar){
        return calendar.get(Calendar.YEAR);
    }

    public static boolean checkDatesAreEqual(Date date1,Date date2) {
        if(date1 != null && date2 != null){
            String pattern = "yyyyMMdd";
            // Both dates are formatted to year, month and day in the default time zone, so two
            // instants on the same local day compare equal whatever their times are. A null on
            // either side gives false.
            DateFormat df = new SimpleDateFormat(pattern);

            String date1String = df.format(date1);
            String date2String = df.format(date2);
            return date1String.equals(date2String);
        }else{
            return false;
        }
    }

    public static String getDate(Calendar calendar, String datePattern) {
        // Uses the default locale, unlike the month-name helpers, which take the locale from the
        // context.
        return new SimpleDateFormat(datePattern).format(calendar.getTime());
    }

    public static String[] getMonths(Context context){
        String[] monthNames = new String[12];
        for (int monthPosition = 0; monthPosition < 12; monthPosition++) {
            monthNames[monthPosition] = getMonth(monthPosition, context);
        }
        return monthNames;
    }

    public static String getMonth(int position, Context context) {
        // position is zero-based, with 0 for January. Only indices 0 to 11 are asked for by
        // getMonths, and a value outside the array throws ArrayIndexOutOfBoundsException.
        return new DateFormatSymbols(Utils.Companion.getLocale(context)).getMonths()[position];
    }


    /*
     * Get Date from Device calender
     * */
    public static String deviceDate(){
        Date c = Calendar.getInstance().getTime();
        // "dd" is zero-padded, so the fifth of a month gives "05"; getDeviceMonth's "MM" pads the
        // same way.
        SimpleDateFormat df = new SimpleDateFormat("dd", Locale.getDefault());
        return df.format(c);
    }

    /*
     * Get Month from Device calender
     * */
    public static String getDeviceMonth(){
        Date c = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("MM", Locale.getDefault());
        return df.format(c);
    }

    /*
     * Get  Year from Device calender
     * */
    public static String getDeviceYear(){
        Date c = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyy", Locale.getDefault());
        return df.format(c);
    }

    /*
     * Check for Valid Date of Birth, It should be at least 10 years before today
     * */
    public static boolean isValidInitialDate(Date date){
        // date must be non-null because getTime is called on it. The comparison is inclusive, so a
        // date exactly ten years before now counts as valid.
        Date presentDate = Calendar.getInstance().getTime();
        Calendar presentCal = Calendar.getInstance();
        presentCal.setTime(presentDate);
        presentCal.add(Calendar.YEAR, -10);
        presentDate = presentCal.getTime();
        return date.getTime() <= presentDate.getTime();
    }

    public static Date getPreviousValidDateOfBirth(Date date){
        Date presentDate = null;
        if(!isValidInitialDate(date)){
            // The replacement date is computed again here rather than reused from
            // isValidInitialDate, so it can be a few milliseconds later than the cutoff that was
            // checked.
            presentDate = Calendar.getInstance().getTime();
            Calendar presentCal = Calendar.getInstance();
            presentCal.setTime(presentDate);
            presentCal.add(Calendar.YEAR, -10);
            presentDate = presentCal.getTime();
            return presentDate;
        }else{
            return date;
        }
    }

    /**
     * Maps a month position to a count of leading padding cells. Only positions 1 and 3 to 7 are
     * listed; for example 4 gives 2 and 1 gives 6. Every other value, including 0 and 2, falls to
     * the default and returns 0.
     */
    public static int getNumberOfInitialDaysOfTheMonth(int monthPosition){
        int daysDisplayPadding = 0;
        switch (monthPosition){
            case 1:
                daysDisplayPadding = 6;
                break;
            case 3:
                daysDisplayPadding = 1;
                break;
            case 4:
                daysDisplayPadding = 2;
                break;
            case 5:
                daysDisplayPadding = 3;
                break;
            case 6:
                daysDisplayPadding = 4;
                break;
            case 7:
                daysDisplayPadding = 5;
                break;
            default:
                break;
        }
        return daysDisplayPadding;
    }
}

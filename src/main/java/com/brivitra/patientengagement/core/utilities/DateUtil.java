package com.brivitra.patientengagement.core.utilities;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server sends them and as the library shows them.
 */
public final class DateUtil {

    /**
     * How a date is written for the user, in the app's locale.
     */
    public enum DateFormatStyle {
        /** e.g. "Mar 5, 2024" */
        MEDIUM_MONTH_DATE_YEAR(DateFormat.MEDIUM),
        /** e.g. "March 5, 2024" */
        LONG_MONTH_DATE_YEAR(DateFormat.LONG);

        private final int _style;

        DateFormatStyle(int style) {
            _style = style;
        }
    }

    private static final String SERVER_DATE = "yyyy-MM-dd";
    private static final String SERVER_DATE_TIME_WITH_ZONE = "yyyy-MM-dd'T'HH:mm:ssXXX";

    private DateUtil() {
    }

    /**
     * The day that a server date such as "2024-03-05" names; null when the text is empty or not a
     * date.
     */
    @Nullable
    public static Date getDateFromServerDateFormat(@Nullable String text) {
        return parse(text, SERVER_DATE);
    }

    /**
     * The moment that a server time with its zone, such as "2024-03-05T14:30:00-05:00", names;
     * null when the text is empty or not such a time.
     */
    @Nullable
    public static Date getDateTimeWithTimeZoneFromServerDateFormat(@Nullable String text) {
        return parse(text, SERVER_DATE_TIME_WITH_ZONE);
    }

    @NonNull
    public static String getDateString(@NonNull Date date, @NonNull DateFormatStyle style) {
        return DateFormat.getDateInstance(style._style, LayoutDirectionUtil.currentPELocale().toLocale()).format(date);
    }

    /**
     * Midnight at the start of the date's day, in the device's time zone.
     */
    @NonNull
    public static Date getBeginningOfDay(@NonNull Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Whether the date comes before the start of tomorrow, i.e. is today or earlier.
     */
    public static boolean isDateBeforeTomorrow(@NonNull Date date) {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.setTime(getBeginningOfDay(new Date()));
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        return date.before(tomorrow.getTime());
    }

    @Nullable
    private static Date parse(@Nullable String text, String pattern) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setLenient(false);
        try {
            return format.parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}

package epic.mychart.android.library.utilities;

import android.content.Context;

import androidx.annotation.Nullable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the dates that the server sends.
 */
public final class DateUtil {

    /**
     * The formats the server writes dates in, and LONG: a date as the user reads it, in the
     * locale's long form; MONTH_DATE_SHORT: a day and short month in the locale's order.
     */
    public enum DateFormatType {
        SERVER_DATE("yyyy-MM-dd"),
        LONG(null),
        MONTH_DATE_SHORT(null);

        private final String _pattern;

        DateFormatType(String pattern) {
            _pattern = pattern;
        }

        public String getPattern() {
            return _pattern;
        }
    }

    private DateUtil() {
    }

    /**
     * The date that the text gives in the format, or null when the text is empty or not in it.
     */
    @Nullable
    public static Date parseDate(@Nullable String text, DateFormatType type) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(type.getPattern(), Locale.US);
        format.setLenient(false);
        try {
            return format.parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The date written in the format: LONG in the long form of the context's locale, a server
     * format as the server writes it.
     */
    public static String formatDate(Context context, Date date, DateFormatType type) {
        DateFormat format = type == DateFormatType.LONG
                ? DateFormat.getDateInstance(DateFormat.LONG, context.getResources().getConfiguration().getLocales().get(0))
                : getDateFormat(type);
        return format.format(date);
    }

    /**
     * The format of the type: a server format as the server writes it; LONG and MONTH_DATE_SHORT
     * in the default locale.
     */
    public static DateFormat getDateFormat(DateFormatType type) {
        Locale locale = Locale.getDefault();
        switch (type) {
            case LONG:
                return DateFormat.getDateInstance(DateFormat.LONG, locale);
            case MONTH_DATE_SHORT:
                return new SimpleDateFormat(android.text.format.DateFormat.getBestDateTimePattern(locale, "MMMd"), locale);
            default:
                return new SimpleDateFormat(type.getPattern(), Locale.US);
        }
    }

    @Nullable
    public static Date getDateFromServerDateFormat(@Nullable String text) {
        return parseDate(text, DateFormatType.SERVER_DATE);
    }

    /**
     * The moment that a server time with its zone, such as "2024-03-05T14:30:00-05:00", names;
     * null when the text is empty or not such a time.
     */
    @Nullable
    public static Date parseDate(@Nullable String text) {
        return com.brivitra.patientengagement.core.utilities.DateUtil.getDateTimeWithTimeZoneFromServerDateFormat(text);
    }

    /**
     * A date as a parcel carries it: its milliseconds, or -1 for none.
     */
    public static long millisFromDate(@Nullable Date date) {
        return date == null ? -1 : date.getTime();
    }

    /**
     * The date that millisFromDate wrote: null for -1.
     */
    @Nullable
    public static Date dateFromMillis(long millis) {
        return millis == -1 ? null : new Date(millis);
    }
}

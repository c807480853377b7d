package epic.mychart.android.library.utilities;

import androidx.annotation.Nullable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the dates that the server sends.
 */
public final class DateUtil {

    /**
     * The formats the server writes dates in.
     */
    public enum DateFormatType {
        SERVER_DATE("yyyy-MM-dd");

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

    @Nullable
    public static Date getDateFromServerDateFormat(@Nullable String text) {
        return parseDate(text, DateFormatType.SERVER_DATE);
    }
}

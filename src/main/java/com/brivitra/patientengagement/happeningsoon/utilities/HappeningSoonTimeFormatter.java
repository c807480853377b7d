/*
 * Turns an event's start and end dates into the strings Happening Soon shows, to the precision the
 * event's time is known. formatTimeRange builds on formatTime and falls back to a single value
 * when there is no end or only the day is known. formatDate ignores precision and uses the app's
 * medium date style. Every method returns an empty string for a null date rather than failing.
 */
package com.brivitra.patientengagement.happeningsoon.utilities;

import android.content.Context;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.utilities.DateUtil;
import com.brivitra.patientengagement.core.utilities.LayoutDirectionUtil;
import com.brivitra.patientengagement.happeningsoon.R;
import com.brivitra.patientengagement.happeningsoon.models.TimePrecision;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * An event's day and time as Happening Soon shows them, to the precision the event's time is known:
 * a time to the minute ("2:30 PM"), to the hour ("2 PM"), or only the day, which shows no time.
 */
public final class HappeningSoonTimeFormatter {

    private HappeningSoonTimeFormatter() {
    }

    public static String formatTime(@Nullable Date time, @Nullable TimePrecision precision, Context context) {
        if (time == null) {
            return "";
        }
        // Day precision shows the all-day text in place of any clock time, even when a time is
        // set.
        if (precision == TimePrecision.DAY) {
            return context.getString(R.string.wp_happening_soon_all_day);
        }
        Locale locale = LayoutDirectionUtil.currentPELocale().toLocale();
        // A null precision falls to the minute skeleton, the same as MINUTE.
        // getBestDateTimePattern orders the skeleton's fields for the locale; for US English
        // "hmma" gives "h:mm a", so 14:30 shows as "2:30 PM".
        String skeleton = precision == TimePrecision.HOUR ? "ha" : "hmma";
        String pattern = android.text.format.DateFormat.getBestDateTimePattern(locale, skeleton);
        return new SimpleDateFormat(pattern, locale).format(time);
    }

    public static String formatTimeRange(@Nullable Date start, @Nullable Date end, @Nullable TimePrecision precision, Context context) {
        // With no end, the range is just the start time, which is "" for a null start.
        if (precision == TimePrecision.DAY || end == null) {
            return formatTime(start, precision, context);
        }
        return context.getString(R.string.wp_happening_soon_time_range, formatTime(start, precision, context),
                formatTime(end, precision, context));
    }

    public static String formatDate(@Nullable Date date, Context context) {
        return date == null ? "" : DateUtil.getDateString(date, DateUtil.DateFormatStyle.MEDIUM_MONTH_DATE_YEAR);
    }
}

/*
 * Converts a yyyy-MM-dd date string into MM/dd/yyyy for display, substituting session-provided
 * placeholder text when no date is available.
 */
package app.common;

import android.text.TextUtils;

import app.resources.PharmacySession;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    /**
     * Get date from ISO 8601
     */
    public static String getDateFromISODateOnly(String dateInString) {
        String date;
        // Empty, null or "N/A" input skips parsing and returns the session's unable-to-retrieve
        // text, or "N/A" when that text is empty.
        if (!TextUtils.isEmpty(dateInString) && !dateInString.equalsIgnoreCase("N/A")) {
            // yyyy-MM-dd
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            //MM/dd/yyyy
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy");

            Date valueDate = null;
            try {
                // DateFormat.parse reads from the start and ignores trailing text, so a full ISO
                // timestamp yields just its date part.
                valueDate = formatter.parse(dateInString);
            } catch (ParseException e) {
                AppLogger.exception(e.getMessage());
            }

            // Unparseable input is returned unchanged rather than as an error.
            date = valueDate != null ? simpleDateFormat.format(valueDate) : dateInString;

        } else {
            String naValue = PharmacySession.getInstance().getContentMappingModelObj().getUnableToRetriveText();
            return PharmacyUtils.isEmptyString(naValue) ? "N/A" : naValue;
        }
        return date;
    }
}

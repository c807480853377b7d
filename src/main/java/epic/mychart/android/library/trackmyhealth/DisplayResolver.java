package epic.mychart.android.library.trackmyhealth;

import android.content.Context;

/**
 * Gives the text that a reading shows for one of its display values (kept by display type; the
 * plain display value is type "1"): the server's text, without the blanks around it.
 */
final class DisplayResolver {

    private DisplayResolver() {
    }

    static String getDisplayValue(Context context, String displayType, String value) {
        return value == null ? null : value.trim();
    }
}

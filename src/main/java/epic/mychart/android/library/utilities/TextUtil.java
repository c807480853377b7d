package epic.mychart.android.library.utilities;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

/**
 * Text helpers of the MyChart library.
 */
public final class TextUtil {

    private TextUtil() {
    }

    public static boolean isNullOrEmpty(@Nullable CharSequence value) {
        return value == null || value.length() == 0;
    }

    public static boolean isEmpty(@Nullable CharSequence value) {
        return isNullOrEmpty(value);
    }

    @NonNull
    public static String toLower(@Nullable String value) {
        return value == null ? "" : value.toLowerCase(Locale.US);
    }

    @NonNull
    public static String toLowerCase(@Nullable String value) {
        return toLower(value);
    }

    /**
     * Whether two texts are the same, ignoring case; two empty or null texts are the same.
     */
    public static boolean isSameText(@Nullable String a, @Nullable String b) {
        if (isNullOrEmpty(a) || isNullOrEmpty(b)) {
            return isNullOrEmpty(a) && isNullOrEmpty(b);
        }
        return a.equalsIgnoreCase(b);
    }

    /**
     * The text trimmed and in lower case, for comparisons that ignore case.
     */
    @NonNull
    public static String normalize(@Nullable String value) {
        return toLower(value).trim();
    }

    /**
     * The text without control characters and surrounding white space, or null for null.
     */
    @Nullable
    public static String sanitize(@Nullable String value) {
        if (value == null) {
            return null;
        }
        return value.replaceAll("\\p{Cntrl}", "").trim();
    }
}

/*
 * Null-safe string predicates and small text conversions, with no shared state. Most public checks
 * are alternative names that forward to one of three cores: isEmptyOrNull tests length,
 * isEmptyOrSpace tests the trimmed text, and isSameString compares two texts while treating null
 * and empty as equal. isSameNumber first reduces both numbers with digits and then uses
 * isSameString.
 */
package us.zoom.libtools.utils;

import android.text.Spanned;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Null-safe string checks of the meeting library.
 */
public class StringUtils2 {

    private StringUtils2() {
    }

    /**
     * Null and zero length both count as empty, so " " is not empty here; isEmptyOrSpace is the
     * check that ignores whitespace.
     */
    public static boolean isEmptyOrNull(@Nullable CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * Forwards to isEmptyOrNull, as isEmptyString, isEmptyText and, negated, isNotEmpty do.
     */
    public static boolean isEmpty(@Nullable CharSequence s) {
        return isEmptyOrNull(s);
    }

    public static boolean isEmptyString(@Nullable CharSequence s) {
        return isEmptyOrNull(s);
    }

    public static boolean isEmptyText(@Nullable CharSequence s) {
        return isEmptyOrNull(s);
    }

    public static boolean isNotEmpty(@Nullable CharSequence s) {
        return !isEmptyOrNull(s);
    }

    public static boolean isEmptyOrSpace(@Nullable CharSequence s) {
        // String.trim drops characters up to U+0020, so "\t\n " counts as empty, but a lone
        // non-breaking space (U+00A0) does not.
        return s == null || s.toString().trim().isEmpty();
    }

    /**
     * Forwards to isEmptyOrSpace, as isEmptyOrSpaces and isEmptyOrBlank do.
     */
    public static boolean isBlank(@Nullable CharSequence s) {
        return isEmptyOrSpace(s);
    }

    public static boolean isEmptyOrSpaces(@Nullable CharSequence s) {
        return isEmptyOrSpace(s);
    }

    public static boolean isEmptyOrBlank(@Nullable CharSequence s) {
        return isEmptyOrSpace(s);
    }

    /** The parts joined with the separator between them. */
    @NonNull
    public static String join(@NonNull Object[] parts, @NonNull CharSequence separator) {
        return TextUtils.join(separator, parts);
    }

    @NonNull
    public static String safeString(@Nullable String s) {
        return s == null ? "" : s;
    }

    /** Two strings are the same when both are empty or null, or equal. */
    public static boolean isSameString(@Nullable CharSequence a, @Nullable CharSequence b) {
        // An empty a equals only an empty b, so ("", null) gives true and ("a", null) gives false.
        if (isEmptyOrNull(a)) {
            return isEmptyOrNull(b);
        }
        // TextUtils.equals compares the characters, so a String and a spanned text with the same
        // characters are equal.
        return b != null && TextUtils.equals(a, b);
    }

    /** The text as a list row previews it: its line breaks shown as spaces, trimmed at both ends. */
    @NonNull
    public static String toDisplayText(@NonNull CharSequence s) {
        // A run of CR or LF characters, together with the whitespace around it, becomes one space:
        // "a \n\n b" gives "a b". A tab away from a line break stays.
        return s.toString().replaceAll("\\s*[\\r\\n]+\\s*", " ").trim();
    }

    /**
     * This method and the four after it forward to isSameString.
     */
    public static boolean isSame(@Nullable CharSequence a, @Nullable CharSequence b) {
        return isSameString(a, b);
    }

    public static boolean isSameText(@Nullable CharSequence a, @Nullable CharSequence b) {
        return isSameString(a, b);
    }

    public static boolean isSameKey(@Nullable CharSequence a, @Nullable CharSequence b) {
        return isSameString(a, b);
    }

    public static boolean isEqual(@Nullable CharSequence a, @Nullable CharSequence b) {
        return isSameString(a, b);
    }

    public static boolean isEqualString(@Nullable CharSequence a, @Nullable CharSequence b) {
        return isSameString(a, b);
    }

    /** Phone numbers are the same when their digits (and a leading '+') match. */
    public static boolean isSameNumber(@Nullable String a, @Nullable String b) {
        // "(555) 010" and "555-010" both reduce to "555010" and match. "+1555" and "1555" differ,
        // and a text with no digits reduces to "", which matches null.
        return isSameString(digits(a), digits(b));
    }

    /**
     * A null input stays null, so isSameString reads it as empty.
     */
    private static String digits(@Nullable String s) {
        if (s == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // A '+' is kept only before the first kept character: " +1" gives "+1", "++1" gives
            // "+1" and "1+2" gives "12". Character.isDigit also accepts non-ASCII digits, which
            // are kept as they are.
            if (Character.isDigit(c) || (c == '+' && sb.length() == 0)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public static boolean isValidEmail(@Nullable String s) {
        // The blank check runs first, so s is non-null when it is trimmed. Spaces around an
        // address are therefore allowed.
        return !isEmptyOrSpace(s) && android.util.Patterns.EMAIL_ADDRESS.matcher(s.trim()).matches();
    }

    @NonNull
    public static <T> T[] getSpans(@Nullable Spanned text, @NonNull Class<T> kind) {
        if (text == null) {
            @SuppressWarnings("unchecked")
            T[] none = (T[]) java.lang.reflect.Array.newInstance(kind, 0);
            return none;
        }
        return text.getSpans(0, text.length(), kind);
    }

    /** The contact types a contact search asks for, as its comma-separated list: (0, 1, 4) gives "0,1,4". */
    @NonNull
    public static String getContactType(@NonNull int[] types) {
        StringBuilder sb = new StringBuilder();
        for (int type : types) {
            // A comma goes before every element except the first. An empty array gives "".
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(type);
        }
        return sb.toString();
    }

    /** A page address to load: trimmed, with "https://" where it names no scheme; null gives "". */
    @NonNull
    public static String normalizeUrl(@Nullable String url) {
        String trimmed = safeString(url).trim();
        // Text before a ':' that comes ahead of any '/' parses as a scheme. "example.com/x" gets
        // the prefix, while "localhost:8080" and "mailto:a@b" stay as they are. Empty input
        // returns "" unchanged.
        if (!trimmed.isEmpty() && android.net.Uri.parse(trimmed).getScheme() == null) {
            return "https://" + trimmed;
        }
        return trimmed;
    }
}

package us.zoom.libtools.utils;

import androidx.annotation.Nullable;

/**
 * The meeting library's null-safe string checks under the name the Q&A dialogs use; each is
 * StringUtils2's.
 */
public class ZmStringUtils {

    private ZmStringUtils() {
    }

    public static boolean isEmpty(@Nullable CharSequence s) {
        return StringUtils2.isEmpty(s);
    }

    public static boolean isSameString(@Nullable CharSequence a, @Nullable CharSequence b) {
        return StringUtils2.isSameString(a, b);
    }

    public static boolean isEqualString(@Nullable CharSequence a, @Nullable CharSequence b) {
        return StringUtils2.isEqualString(a, b);
    }
}

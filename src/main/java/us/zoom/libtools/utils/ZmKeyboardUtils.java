package us.zoom.libtools.utils;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Opens and closes the soft keyboard for a view, under the name the Q&A dialogs use; each is
 * KeyboardUtils'.
 */
public class ZmKeyboardUtils {

    private ZmKeyboardUtils() {
    }

    public static void showSoftKeyboard(@Nullable Context context, @Nullable View view) {
        KeyboardUtils.showKeyboard(context, view);
    }

    public static void hideSoftKeyboard(@Nullable Context context, @Nullable View view) {
        KeyboardUtils.hideSoftKeyboard(context, view);
    }
}

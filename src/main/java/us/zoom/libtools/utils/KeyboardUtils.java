/*
 * Opens and closes the soft keyboard through the system's input method service. The many public
 * variants lead into hideSoftKeyboard(Context, View) or showKeyboard(View), and each does nothing
 * when given a null context, view or activity.
 */
package us.zoom.libtools.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

/**
 * Opens and closes the soft keyboard for a view or an activity.
 */
public class KeyboardUtils {

    private KeyboardUtils() {
    }

    @Nullable
    private static InputMethodManager imm(@Nullable Context context) {
        // A null context gives no manager, so each caller can skip the call instead of failing.
        return context == null ? null : (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void hideSoftKeyboard(@Nullable Context context, @Nullable View view) {
        InputMethodManager imm = imm(context);
        if (imm != null && view != null) {
            // Flags 0 hides the keyboard even when it was opened explicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftKeyboard(@Nullable Activity activity) {
        if (activity != null) {
            View focus = activity.getCurrentFocus();
            // With nothing focused, the decor view stands in, since it carries the same window
            // token.
            hideSoftKeyboard(activity, focus != null ? focus : activity.getWindow().getDecorView());
        }
    }

    public static void hideKeyboard(@Nullable View view) {
        if (view != null) {
            hideSoftKeyboard(view.getContext(), view);
        }
    }

    public static void hideKeyboard(@Nullable Context context, @Nullable View view) {
        hideSoftKeyboard(context, view);
    }

    public static void closeSoftKeyboard(@Nullable Context context, @Nullable View view) {
        hideSoftKeyboard(context, view);
    }

    public static void hideSoftInput(@Nullable Context context, @Nullable View view) {
        hideSoftKeyboard(context, view);
    }

    public static void showKeyboard(@Nullable View view) {
        if (view == null) {
            return;
        }
        // Focus comes first so the input method has the focused view to attach to.
        view.requestFocus();
        InputMethodManager imm = imm(view.getContext());
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * The context is ignored; the view's own context finds the input method service.
     */
    public static void showKeyboard(@Nullable Context context, @Nullable View view) {
        showKeyboard(view);
    }

    public static void openSoftKeyboard(@Nullable Context context, @Nullable View view) {
        showKeyboard(view);
    }
}

package us.zoom.uicommon.widget;

import androidx.annotation.StringRes;

/**
 * A short message of the meeting library, under the name the Q&A dialogs use; it is ToastHelper's.
 */
public class ZmToast {

    private ZmToast() {
    }

    /** Shows the text [resId] for [duration] (Toast.LENGTH_SHORT or LENGTH_LONG). */
    public static void show(@StringRes int resId, int duration) {
        ToastHelper.show(resId, duration);
    }
}

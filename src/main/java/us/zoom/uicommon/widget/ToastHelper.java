/*
 * Every show overload ends in show(message, duration, gravity). That method takes the application
 * context from AppContextHelper and shows nothing when there is no context or the message is null
 * or empty. The resource-id forms first resolve the id to a string through AppContextHelper and
 * then follow the same path. The showToast and showMessage methods only forward to show, so the
 * one-argument forms get LENGTH_SHORT and BOTTOM.
 */
package us.zoom.uicommon.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import us.zoom.core.helper.AppContextHelper;

/**
 * Short messages of the meeting library, shown as toasts over the application context.
 */
public class ToastHelper {

    private ToastHelper() {
    }

    public static void show(@Nullable CharSequence message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void show(@Nullable CharSequence message, int duration) {
        show(message, duration, Gravity.BOTTOM);
    }

    public static void show(@Nullable CharSequence message, int duration, int gravity) {
        Context context = AppContextHelper.getAppContext();
        if (context == null || message == null || message.length() == 0) {
            return;
        }
        // A duration other than LENGTH_LONG, such as 3500, becomes LENGTH_SHORT.
        Toast toast = Toast.makeText(context, message, duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        // BOTTOM keeps the toast's default placement; any other gravity is set with zero offsets.
        if (gravity != Gravity.BOTTOM) {
            toast.setGravity(gravity, 0, 0);
        }
        toast.show();
    }

    public static void show(@StringRes int resId) {
        show(resId, Toast.LENGTH_SHORT);
    }

    public static void show(@StringRes int resId, int duration) {
        show(AppContextHelper.getString(resId), duration);
    }

    public static void showToast(@Nullable CharSequence message, int duration) {
        show(message, duration);
    }

    public static void showMessage(@Nullable CharSequence message) {
        show(message);
    }

    public static void showMessageRes(@StringRes int resId) {
        show(resId);
    }

    public static void showMessage(@Nullable CharSequence message, int duration) {
        show(message, duration);
    }

    public static void showMessageRes(@StringRes int resId, int duration) {
        show(resId, duration);
    }
}

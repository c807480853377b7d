package us.zoom.uicommon.utils;

import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

/**
 * The meeting library's plain message dialogs.
 */
public class DialogUtils {

    private DialogUtils() {
    }

    /** Shows the message with one button that closes it; nothing while the activity is going. */
    public static void showDialog(@Nullable Activity activity, @Nullable CharSequence message) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Shows the message [messageRes] under the title [titleRes] (none when not positive) with one
     * button [buttonRes] that closes it; nothing while the activity is going.
     */
    public static void showMessageDialog(@Nullable Activity activity, int titleRes, int messageRes, int buttonRes) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(messageRes)
                .setPositiveButton(buttonRes, null);
        if (titleRes > 0) {
            builder.setTitle(titleRes);
        }
        builder.show();
    }
}

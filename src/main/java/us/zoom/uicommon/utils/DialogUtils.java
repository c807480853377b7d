package us.zoom.uicommon.utils;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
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

    /**
     * Shows the message [messageRes] with one button [buttonRes] that closes it and tells
     * [listener], if any; nothing while the activity is going.
     */
    public static void showMessageDialog(@Nullable Activity activity, int messageRes, int buttonRes,
                                         @Nullable DialogInterface.OnClickListener listener) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(messageRes)
                .setPositiveButton(buttonRes, listener)
                .show();
    }

    /**
     * Shows [message] under [title] with one button [buttonRes] that closes it and tells
     * [listener], if any; nothing while the activity is going.
     */
    public static void showMessageDialog(@Nullable Activity activity, @Nullable CharSequence title,
                                         @Nullable CharSequence message, int buttonRes,
                                         @Nullable DialogInterface.OnClickListener listener) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonRes, listener)
                .show();
    }

    /**
     * Shows the message under the title with two buttons, [positiveRes] and [negativeRes]: each
     * closes the dialog and tells its listener, if any; nothing while the activity is going.
     */
    public static void showAlertDialog(@Nullable Activity activity, boolean cancelable, @Nullable CharSequence title,
                                       @Nullable CharSequence message, int positiveRes,
                                       @Nullable DialogInterface.OnClickListener positiveListener, int negativeRes,
                                       @Nullable DialogInterface.OnClickListener negativeListener) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setCancelable(cancelable)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveRes, positiveListener)
                .setNegativeButton(negativeRes, negativeListener)
                .show();
    }

    /**
     * Shows the message under the title with two buttons, [positiveRes] and [negativeRes], coloured
     * [buttonColor]: each closes the dialog and tells its listener, if any; [dismissListener] hears
     * every close. Nothing while the activity is going.
     */
    public static void showAlertDialog(@Nullable Activity activity, @Nullable CharSequence title,
                                       @Nullable CharSequence message, int positiveRes, int negativeRes,
                                       boolean cancelable,
                                       @Nullable DialogInterface.OnClickListener positiveListener,
                                       @Nullable DialogInterface.OnClickListener negativeListener,
                                       @Nullable DialogInterface.OnDismissListener dismissListener,
                                       int buttonColor) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setCancelable(cancelable)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveRes, positiveListener)
                .setNegativeButton(negativeRes, negativeListener)
                .setOnDismissListener(dismissListener)
                .show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(buttonColor);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(buttonColor);
    }

    /** Shows [message] under [title] with an OK button that closes it; nothing while the activity is going. */
    public static void show(@Nullable Activity activity, @Nullable String title, @Nullable String message) {
        showMessageDialog(activity, title, message, android.R.string.ok, null);
    }

    /**
     * Shows the message [messageRes] under the title [titleRes] with two buttons: [negativeRes],
     * then [positiveRes]; each closes the dialog and tells its listener, if any. Nothing while the
     * activity is going.
     */
    public static void show(@Nullable Activity activity, int titleRes, int messageRes,
                            int negativeRes, @Nullable DialogInterface.OnClickListener negativeListener,
                            int positiveRes, @Nullable DialogInterface.OnClickListener positiveListener) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        showAlertDialog(activity, true, activity.getString(titleRes), activity.getString(messageRes),
                positiveRes, positiveListener, negativeRes, negativeListener);
    }

    /**
     * Shows a progress dialog with the text [messageRes] over [activity] while a request is under
     * way; the caller dismisses it when the answer comes.
     */
    @NonNull
    @SuppressWarnings("deprecation")
    public static android.app.ProgressDialog showWaitingDialog(@NonNull Activity activity, int messageRes) {
        android.app.ProgressDialog dialog = new android.app.ProgressDialog(activity);
        dialog.setMessage(activity.getString(messageRes));
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * Shows the message under the title with two buttons, [positiveRes] (which tells
     * [positiveListener]) and [negativeRes]; each closes the dialog. Nothing while the activity is going.
     */
    public static void showAlertDialog(@Nullable Activity activity, @Nullable CharSequence title,
                                       @Nullable CharSequence message, int positiveRes, int negativeRes,
                                       @Nullable DialogInterface.OnClickListener positiveListener) {
        showAlertDialog(activity, true, title, message, positiveRes, positiveListener, negativeRes, null);
    }

    /** Shows a waiting dialog with the message under {@code tag}; nothing without a fragment manager. */
    public static void showWaitDialog(@Nullable androidx.fragment.app.FragmentManager fragmentManager,
                                      @androidx.annotation.StringRes int messageRes, @Nullable String tag) {
        if (fragmentManager == null) {
            return;
        }
        us.zoom.uicommon.fragment.WaitingDialog.newInstance(messageRes).show(fragmentManager, tag);
    }

    /** Closes the waiting dialog shown under {@code tag}, if it is there. */
    public static void dismissWaitDialog(@Nullable androidx.fragment.app.FragmentManager fragmentManager, @Nullable String tag) {
        if (fragmentManager == null) {
            return;
        }
        androidx.fragment.app.Fragment dialog = fragmentManager.findFragmentByTag(tag);
        if (dialog instanceof androidx.fragment.app.DialogFragment) {
            ((androidx.fragment.app.DialogFragment) dialog).dismissAllowingStateLoss();
        }
    }

    /**
     * Asks to confirm: the message under the title with [positiveRes] and [negativeRes]; only the
     * positive button tells [positiveListener]. Back closes it. Nothing while the activity is going.
     */
    public static void showConfirmDialog(@Nullable Activity activity, @Nullable CharSequence title,
                                         @Nullable CharSequence message, int positiveRes, int negativeRes,
                                         @Nullable DialogInterface.OnClickListener positiveListener) {
        showAlertDialog(activity, true, title, message, positiveRes, positiveListener, negativeRes, null);
    }

    /**
     * Asks to confirm: the message under the title with [positiveRes] and [negativeRes], each
     * telling its listener; [cancelable] lets back close it. Nothing while the activity is going.
     */
    public static void showCancelableConfirmDialog(@Nullable Activity activity, @Nullable CharSequence title,
                                                   @Nullable CharSequence message, int positiveRes, int negativeRes,
                                                   boolean cancelable,
                                                   @Nullable DialogInterface.OnClickListener positiveListener,
                                                   @Nullable DialogInterface.OnClickListener negativeListener) {
        showAlertDialog(activity, cancelable, title, message, positiveRes, positiveListener, negativeRes,
                negativeListener);
    }

    /** Whether [activity] can host a dialog now: it is neither finishing nor destroyed. */
    public static boolean canShowDialog(@Nullable Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** Shows a waiting dialog with [messageRes] that the caller dismisses. */
    public static android.app.ProgressDialog showProgressDialog(@NonNull Activity activity, int messageRes) {
        return showWaitingDialog(activity, messageRes);
    }
}

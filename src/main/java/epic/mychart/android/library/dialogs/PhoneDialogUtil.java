package epic.mychart.android.library.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

/**
 * The library's plain dialogs: a message with an OK button, a message with one button that reports
 * its taps, and a question with a positive and a negative answer.
 */
public final class PhoneDialogUtil {

    /** Hears a question dialog's answer, and its closing however it closes. */
    public interface ConfirmDialogListener {
        void onPositiveButtonClick(DialogInterface dialog, int which);

        void onNegativeButtonClick(DialogInterface dialog, int which);

        void onDismiss(DialogInterface dialog);
    }

    /** Hears a message dialog's button, and its closing however it closes. */
    public interface OnDialogEventListener {
        void onButtonClicked(DialogInterface dialog, int which);

        void onDismiss(DialogInterface dialog);
    }

    private PhoneDialogUtil() {
    }

    /** A question from string resources; a title of 0 shows none. */
    public static AlertDialog showConfirmationDialog(Context context, @StringRes int titleId, @StringRes int messageId,
                                                     @StringRes int positiveId, @StringRes int negativeId,
                                                     ConfirmDialogListener listener) {
        return showConfirmDialog(context, titleId == 0 ? null : context.getString(titleId), context.getString(messageId),
                context.getString(positiveId), context.getString(negativeId), listener);
    }

    public static AlertDialog showConfirmDialog(Context context, CharSequence title, CharSequence message,
                                                CharSequence positiveText, CharSequence negativeText,
                                                ConfirmDialogListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(positiveText, (dialog, which) -> {
                    if (listener != null) listener.onPositiveButtonClick(dialog, which);
                })
                .setNegativeButton(negativeText, (dialog, which) -> {
                    if (listener != null) listener.onNegativeButtonClick(dialog, which);
                })
                .setOnDismissListener(dialog -> {
                    if (listener != null) listener.onDismiss(dialog);
                });
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        return show(builder);
    }

    /** A message with an OK button. */
    public static AlertDialog showMessage(Context context, CharSequence message) {
        return showMessage(context, null, message, context.getString(android.R.string.ok), null);
    }

    /** A message with one button; the listener hears the button and the closing. */
    public static AlertDialog showMessage(Context context, CharSequence title, CharSequence message,
                                          CharSequence buttonText, OnDialogEventListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(buttonText, (dialog, which) -> {
                    if (listener != null) listener.onButtonClicked(dialog, which);
                })
                .setOnDismissListener(dialog -> {
                    if (listener != null) listener.onDismiss(dialog);
                });
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        return show(builder);
    }

    private static AlertDialog show(AlertDialog.Builder builder) {
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }
}

package app.common.util;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.kp.tpmg.preventivecare.R;

/**
 * AlertDialogWrapper - wraps an alert dialog builder and the non-cancelable dialog it creates.
 */
public class AlertDialogWrapper {
    /**
     * The dialog is created once in the constructor. Later title and message changes go to this
     * dialog, not to the builder.
     */
    public final AlertDialog dialog;
    public final AlertDialog.Builder builder;
    public final Context context;
    public final String message;

    /**
     * Constructor creates the actual AlertDialog instance.
     *
     * @param context        parent context in which dialog is to be displayed
     * @param title          title of dialog message
     * @param message        Description of message to user
     * @param positiveButton text displayed on button for positive (OK) action
     * @param positiveAction listener callback for handling user clicking positive button
     * @param negativeButton text displayed on button for negative action
     * @param negativeAction listener callback for handling user clicking negative button
     */
    public AlertDialogWrapper(Context context, String title,
                              final String message,
                              final String positiveButton,
                              DialogInterface.OnClickListener positiveAction,
                              final String negativeButton,
                              DialogInterface.OnClickListener negativeAction) {
        this.context = context;
        this.message = message;
        // Everything the dialog needs is set on the builder before create() below. Builder changes
        // made after that do not affect this dialog.
        builder = new AlertDialog.Builder(this.context, R.style.AppCompatAlertDialogStyle);
        builder.setTitle(title);
        builder.setMessage(this.message);
        builder.setPositiveButton(positiveButton, positiveAction);
        // PermissionUtils passes null text and a null listener here for its dialogs that have only
        // an OK action.
        builder.setNegativeButton(negativeButton, negativeAction);
        // The dialog cannot be cancelled, so it closes through its buttons or through
        // dismissDialog.
        builder.setCancelable(false);
        dialog = builder.create();
    }

    /**
     * Dismisses dialog
     */
    public void dismissDialog() {
        dialog.dismiss();
    }

    public View findViewById(int viewId) {
        return dialog.findViewById(viewId);
    }

    /**
     * isShowing property
     *
     * @return dialog instance isShowing property
     */
    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * Change title of dialog
     *
     * @param title new title
     */
    public void setDialogTitle(String title) {
        dialog.setTitle(title);
    }

    /**
     * Change message of dialog
     *
     * @param message new message
     */
    public void setMessage(String message) {
        dialog.setMessage(message);
    }

    /**
     * Display the dialog if it is not already being shown
     */
    public void showDialog() {
        // The isShowing check makes repeated calls harmless instead of showing the same dialog
        // twice.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }

    }
}

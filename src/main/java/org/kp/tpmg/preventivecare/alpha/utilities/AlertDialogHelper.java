package org.kp.tpmg.preventivecare.alpha.utilities;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

/**
 * A non-cancelable alert with a title, a message and up to two buttons. A null button text leaves
 * that button out. The button styling methods act on the shown dialog, so they are called after
 * showDialog.
 */
public class AlertDialogHelper {

    private final AlertDialog dialog;
    private String dialogTitle;

    public AlertDialogHelper(Context context, String title, String message, String positiveText,
                             DialogInterface.OnClickListener positiveButtonListener, String negativeText,
                             DialogInterface.OnClickListener negativeButtonListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        this.dialogTitle = title;
        builder.setMessage(message);
        builder.setPositiveButton(positiveText, positiveButtonListener);
        builder.setNegativeButton(negativeText, negativeButtonListener);
        builder.setCancelable(false);
        this.dialog = builder.create();
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public void setDialogTitle(String title) {
        this.dialogTitle = title;
        dialog.setTitle(title);
    }

    public void setMessage(String message) {
        dialog.setMessage(message);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void showDialog() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void disableAllCapsTextForButtons() {
        setAllCaps(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        setAllCaps(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
    }

    public void setBoldFontForPositiveButton() {
        Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (button != null) {
            button.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    public void setRegularFontForNegativeButton() {
        Button button = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (button != null) {
            button.setTypeface(Typeface.DEFAULT);
        }
    }

    private static void setAllCaps(Button button) {
        if (button != null) {
            button.setAllCaps(false);
        }
    }
}

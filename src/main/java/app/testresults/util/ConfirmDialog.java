/*
 * Builds an AppCompat confirmation dialog with a title, message and positive and negative buttons
 * whose listeners the caller supplies. The dialog is created once in the constructor, and
 * showDialog displays that same instance.
 */
package app.testresults.util;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.testresults.StyleRes;

public class ConfirmDialog {

    public final AlertDialog dialog;
    public final AlertDialog.Builder builder;
    public final Context context;
    public final String message;

    public ConfirmDialog(Context context, String title, String message, String positiveText,
                         DialogInterface.OnClickListener positiveClickListener, String negativeText,
                         DialogInterface.OnClickListener negativeClickListener) {

        this.context = context;
        this.message = message;

        builder = new AlertDialog.Builder(this.context, StyleRes.AppCompatAlertDialogStyle);
        builder.setTitle(title);
        builder.setMessage(this.message);
        builder.setPositiveButton(positiveText, positiveClickListener);
        builder.setNegativeButton(negativeText, negativeClickListener);
        // The back key and outside taps cannot close the dialog, so only one of the two buttons
        // dismisses it.
        builder.setCancelable(false);
        // The dialog is created here after all builder settings are applied, because later builder
        // changes would not reach this dialog.
        dialog = builder.create();
    }

    public void showDialog() {
        dialog.show();
    }
}

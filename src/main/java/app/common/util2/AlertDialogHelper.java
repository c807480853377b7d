/*
 * Builds an AppCompat alert dialog once, in the constructor, with a title, a message and a
 * positive and a negative button. It keeps the dialog so that showDialog can display it later. The
 * builder and context used are kept in public fields.
 */
package app.common.util2;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.generated.res.AlertDialogStyles;

public class AlertDialogHelper {
    public final AlertDialog dialog;
    public final AlertDialog.Builder builder;
    public final Context context;
    public final String message;

    public AlertDialogHelper(Context context, String errorTitle, String errorMessage, String purchaseAction, DialogInterface.OnClickListener purchaseClickListener, String cancelAction, DialogInterface.OnClickListener cancelClickListener) {
        this.context = context;
        message = errorMessage;
        builder = new AlertDialog.Builder(this.context, AlertDialogStyles.AppCompatAlertDialogStyle);
        builder.setTitle(errorTitle);
        builder.setMessage(message);
        builder.setPositiveButton(purchaseAction, purchaseClickListener);
        builder.setNegativeButton(cancelAction, cancelClickListener);
        // The dialog can't be cancelled, so back press and outside touches don't dismiss it; the
        // user has to pick one of the two buttons.
        builder.setCancelable(false);
        dialog = builder.create();
    }


    public void showDialog() {
        dialog.show();
    }
}

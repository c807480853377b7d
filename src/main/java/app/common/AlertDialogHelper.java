/*
 * Wraps an AppCompat AlertDialog that is built once in the constructor with a title, message and
 * two buttons, and shows it on demand without stacking a second show on a visible one.
 */
package app.common;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class AlertDialogHelper {

    private final Context context;
    private final String message;

    private final AlertDialog.Builder builder;
    private final AlertDialog dialog;

    public AlertDialogHelper(Context context, String title, String message, String positiveText,DialogInterface.OnClickListener positiveButtonListener, String negativeText, DialogInterface.OnClickListener negativeButtonListener) {

        this.context =  context;
        this.message = message;

        this.builder = new AlertDialog.Builder(this.context);
        this.builder.setTitle(title);
        this.builder.setMessage(this.message);

        this.builder.setPositiveButton(positiveText, positiveButtonListener);
        this.builder.setNegativeButton(negativeText, negativeButtonListener);

        // Tapping outside or pressing back does not dismiss the dialog, so only the two buttons
        // close it.
        this.builder.setCancelable(false);
        this.dialog = builder.create();
    }

    public boolean isDialogShowing(){
        return this.dialog.isShowing();
    }

    public void showDialog(){
        // Skips show while the dialog is already visible, so repeated calls open it only once.
        if(this.dialog != null && !isDialogShowing()) {
            this.dialog.show();
        }
    }
}

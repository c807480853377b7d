/*
 * Static helpers for checking and requesting runtime permissions and for telling the user when one
 * is denied. checkRuntimePermission records the last check in permissionStatus and, if the
 * permission is missing, starts the system request, whose result reaches the activity's
 * onRequestPermissionsResult rather than this class. The denial dialogs take their text from
 * permissionDeniedMessage, keyed by the same request codes. They share the single permissionDialog
 * field, which dismissListener clears on OK.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.resources.StringResources;

public class PermissionUtils {

    /**
     * Holds the result of the most recent checkSelfPermission call, or -1 before any check.
     */
    public static int permissionStatus = -1;
    /**
     * Only the most recently shown denial dialog is referenced; showing another replaces it.
     */
    public static AlertDialogHelper permissionDialog;

    /**
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    public static void requestPermission(int requestCode, String permissionType,
                                         Context mContext) {
        ActivityCompat.requestPermissions((Activity) mContext,
                new String[]{permissionType}, requestCode);
    }

    /**
     * Returns true only when the permission is already granted; false means a request was started
     * and the answer arrives asynchronously.
     */
    public static boolean checkRuntimePermission(int requestCode,
                                                 String permissionType, Context mContext) {

        boolean permissionGranted = true;
        permissionStatus = ContextCompat.checkSelfPermission(mContext,
                permissionType);
        if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
            requestPermission(requestCode, permissionType, mContext);
            permissionGranted = false;
        }
        return permissionGranted;

    }

    /**
     * Shows the caller's message under a permission-denied title with a single OK button.
     */
    public static void permissionDeniedDialog(Context context, String message) {
        permissionDialog = new AlertDialogHelper(context, context.getResources().getString(StringResources.permission_denied), message,
                context.getResources().getString(StringResources.ok_text),
                dismissListener,
                null,
                null);
        permissionDialog.showDialog();
    }

    /**
     * Used when the user has chosen not to be asked again: the message gets the settings hint
     * appended, separated by one space.
     */
    public static void permissionDeniedDialogForNeverAskAgain
            (Context context, String message) {

        permissionDialog = new AlertDialogHelper(context, context.getResources().getString(StringResources.permission_denied), message + " " + context.getResources().getString(StringResources.permission_denied_settings),
                context.getResources().getString(StringResources.ok_text),
                dismissListener,
                null,
                null);
        permissionDialog.showDialog();
    }

    /**
     * Codes 102 and 103 share the contact text and 107 and 108 share the storage text; any
     * unlisted code returns an empty string.
     */
    public static String permissionDeniedMessage(int requestCode, Context context) {
        String permissionDeniedMessage = "";
        switch (requestCode) {

            case 101:
                permissionDeniedMessage = context.getResources().getString(StringResources.camera_permission);
                break;

            case 102:
                permissionDeniedMessage = context.getResources().getString(StringResources.contact_permission);
                break;

            case 103:
                permissionDeniedMessage = context.getResources().getString(StringResources.contact_permission);
                break;

            case 106:
                permissionDeniedMessage = context.getResources().getString(StringResources.call_permission);
                break;

            case 107:
                permissionDeniedMessage = context.getResources().getString(StringResources.storage_permission);
                break;

            case 108:
                permissionDeniedMessage = context.getResources().getString(StringResources.storage_permission);
                break;

            case 110:
                permissionDeniedMessage = context.getResources().getString(StringResources.location_permission);
                break;


        }
        return permissionDeniedMessage;
    }

    /**
     * Dismissing also drops the static reference so the dialog and its context are not held after
     * it closes.
     */
    public static final DialogInterface.OnClickListener dismissListener = (dialog, which) -> {
        dialog.dismiss();
        permissionDialog = null;
    };



}

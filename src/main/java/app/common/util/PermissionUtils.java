package app.common.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import app.appointment.state.AppState;

import org.kp.tpmg.preventivecare.R;

/**
 * PermissionUtils - Utility class for performing various asks for permissions.
 */
public class PermissionUtils {

    /**
     * Holds reference to current alert dialog being displayed.
     */
    public static AlertDialogWrapper alertDialog;

    /**
     * Holds the result of the last checkSelfPermission call made in this class. It is -1 before
     * the first check.
     */
    public static int permissionStatus = -1;

    /**
     * Listener used to dismiss the current alert dialog.
     */
    public static final DialogInterface.OnClickListener dismissListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            alertDialog = null;
        }
    };


    /**
     * Requests a single runtime permission.
     *
     * @param permission Permission request code
     * @param message    Permission to request
     * @param cxt        Context from where permission is called
     */
    public static void requestPermission(final int permission,
                                         final String message,
                                         final Context cxt) {
        // cxt must be an Activity, or the cast throws ClassCastException. Despite the names,
        // message carries the permission name and permission carries the request code.
        ActivityCompat.requestPermissions((Activity) cxt,
                new String[]{message},
                permission);

    }


    /**
     * Checks the microphone, camera and phone state permissions and requests the missing ones.
     *
     * @return true if all of them are already granted
     */
    public static boolean checkAndRequestPermissionsForVV(Context context, Activity activity) {
        int permissionCAMERA = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        int permissionAUDIO = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO);
        int permissionPhonePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
        List<String> listsPermission = new ArrayList<String>();
        if (permissionAUDIO != PackageManager.PERMISSION_GRANTED) {
            listsPermission.add(Manifest.permission.RECORD_AUDIO);
        }
        if (permissionCAMERA != PackageManager.PERMISSION_GRANTED) {
            listsPermission.add(Manifest.permission.CAMERA);
        }
        if (permissionPhonePermission != PackageManager.PERMISSION_GRANTED) {
            listsPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (listsPermission.isEmpty()) {
            return true;
        } else if (!listsPermission.isEmpty()) {
            String[] arrayVideoRequestPermission = listsPermission.toArray(new String[listsPermission.size()]);
            // All missing permissions go into one request with code 109. permissionDeniedMessage
            // maps that code to the combined camera, telephone and microphone text.
            ActivityCompat.requestPermissions(activity,
                    arrayVideoRequestPermission,
                    109);
            // false means a request was started. The user's answer arrives in the activity's
            // onRequestPermissionsResult.
            return false;
        }
        return false;
    }

    /**
     * Below API 23 (M) this returns true without checking, because runtime permissions do not
     * exist there. Otherwise a missing CALL_PHONE is requested with code 106 and the result is
     * false.
     */
    public static boolean checkCallPermission(final Context context) {
        boolean isCheckPermission =true;
        if (checkVersionCode()) {
            permissionStatus = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE);
            if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
                requestPermission(106, Manifest.permission.CALL_PHONE, context);
                isCheckPermission = false;
            }
        }
        return isCheckPermission;
    }

    /**
     * Check for runtime app permission and request it immediately if it has not been granted.
     *
     * @param permission Permission request code
     * @param message    Permission to check
     * @param cxt        Context from where permission is called
     * @return boolean DID user already have given appropriate permission?
     */
    public static boolean checkRuntimePermission(final int permission,
                                                 final String message,
                                                 final Context cxt) {
        // Also updates permissionStatus. A false result means a system prompt was requested, not
        // that the user refused.
        permissionStatus = ContextCompat.checkSelfPermission(cxt, message);

        if (permissionStatus != PackageManager.PERMISSION_GRANTED) {

            requestPermission(permission, message, cxt);
            return false;
        }
        return true;
    }

    public static boolean checkRuntimePermissionWithoutAlert(final int permission,
                                                             final String message,
                                                             final Context cxt) {
        // Checks without any prompt, but still overwrites permissionStatus.
        permissionStatus = ContextCompat.checkSelfPermission(cxt, message);

        return permissionStatus == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkVersionCode() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Place call requires permission (user may disable specific permission after the fact)
     *
     * @param context context from which menu is invoked
     */
    public static void invokeCall(final Context context) {

        // The pending number is read first and cleared before the call starts. A failed start
        // therefore does not leave it set for a later call.
        Uri uri = Uri.parse("tel:" + String.valueOf(AppState.getInstance().pendingCharSequence).replace("tel:", ""));
        // ACTION_CALL dials directly and needs CALL_PHONE, which the user may revoke at any time.
        Intent callIntent = new Intent(Intent.ACTION_CALL, uri);

        AppState.getInstance().pendingCharSequence = null;
        AppState.getInstance().setEventLabel(null);

        try {
            context.startActivity(callIntent);
        } catch (IllegalStateException e) {
            // On IllegalStateException the start is retried once on API 19 (KitKat) and later. A
            // second failure is not caught by the catch below and propagates.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                context.startActivity(callIntent);
            }
        } catch (Exception e) {
            Logger.exception("Can't load the view");
        }
    }

    /**
     * Displays alert dialog to user indicating that a permission was denied.
     *
     * @param context    context from which alert dialog is to be shown (required by AlertDialog.Builder)
     * @param permission string description of user request for permission that was denied
     */
    public static void permissionDeniedDailogue(final Context context,
                                                final String permission) {
        // Replaces the shared reference without dismissing a dialog it may still point to.
        alertDialog = new AlertDialogWrapper(context,
                context.getResources().getString(R.string.permission_denied),
                permission,
                context.getResources().getString(R.string.ok_text),
                dismissListener,
                null,
                null);

        alertDialog.showDialog();
    }

    /**
     * Displays alert dialog to user indicating that the previously denied permission cannot be asked again,
     * and instead the user should go to the settings page if they wish to change or access permissions.
     *
     * @param context    context from which alert dialog is to be shown (required by AlertDialog.Builder)
     * @param permission string description of user request for permission that was denied
     */
    public static void permissionDeniedDailogueForNeverAskAgain(final Context context,
                                                                final String permission) {
        alertDialog = new AlertDialogWrapper(context,
                context.getResources().getString(R.string.permission_denied),
                permission + " " + context.getResources().getString(R.string.permission_denied_settings),
                context.getResources().getString(R.string.ok_text),
                dismissListener,
                null,
                null);

        alertDialog.showDialog();
    }

    /**
     * Returns permission message based on permission request code.
     *
     * @param permissionRequestCode permission request code for which to return message
     * @param context               context used to load the message
     */
    public static String permissionDeniedMessage(final int permissionRequestCode, final Context context) {
        // Maps request codes to denial texts, and unknown codes give an empty string. 101 and 102
        // share the camera text. 105 and 108 share the telephone text. 107, 111 and 112 share the
        // storage text.
        String message;

        switch (permissionRequestCode) {
            case 101:
                message = context.getResources().getString(R.string.camera_permission);
                break;

            case 102:
                message = context.getResources().getString(R.string.camera_permission);
                break;

            case 103:
                message = context.getResources().getString(R.string.contact_permission);
                break;

            case 104:
                message = context.getResources().getString(R.string.location_permission);
                break;

            case 105:
                message = context.getResources().getString(R.string.telephone_permission);
                break;

            case 106:
                message = context.getResources().getString(R.string.call_permission);
                break;

            case 107:
            case 111:
            case 112:
                message = context.getResources().getString(R.string.storage_permission);
                break;

            case 108:
                message = context.getResources().getString(R.string.telephone_permission);
                break;

            case 109:
                message = context.getResources().getString(R.string.permission_camera_telephone_micorphone_permission);
                break;

            case 110:
                message = context.getResources().getString(R.string.permission_calendar);
                break;

            default:
                message = "";
                break;
        }
        return message;
    }

    /** Whether the call permission is granted, without asking for it. */
    public static boolean checkRuntimeCallPermission(final Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestCallPermission(final Activity activity, final int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, requestCode);
    }

    /** Whether the facility search may use the device's location, without asking for it. */
    public static boolean checkPermissionForFacility(final Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermissionForFacility(final Activity activity, final int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, requestCode);
    }

    /** Whether a web page may take a photo for an attachment (camera and storage), without asking. */
    public static boolean checkMultiplePermissionsForAEM(final Activity activity) {
        for (String permission : new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestMultiplePermission(final Activity activity, final String[] permissions, final int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * As permissionDeniedDailogue, with the title and message of the member's language (locale keys).
     */
    public static void permissionDeniedDailogueWithKey(final Context context, final String titleKey, final String messageKey) {
        java.util.Map<String, String> localeMap = AppUtils.initializeLocale(context);
        alertDialog = new AlertDialogWrapper(context,
                AppUtils.getStringOnKey(context, localeMap, titleKey),
                AppUtils.getStringOnKey(context, localeMap, messageKey),
                context.getResources().getString(R.string.ok_text),
                dismissListener,
                null,
                null);
        alertDialog.showDialog();
    }

    /**
     * As permissionDeniedDailogueForNeverAskAgain, with the title and message of the member's
     * language (locale keys).
     */
    public static void permissionDeniedDailogueForNeverAskAgainWithKey(final Context context, final String titleKey,
                                                                       final String messageKey) {
        java.util.Map<String, String> localeMap = AppUtils.initializeLocale(context);
        alertDialog = new AlertDialogWrapper(context,
                AppUtils.getStringOnKey(context, localeMap, titleKey),
                AppUtils.getStringOnKey(context, localeMap, messageKey) + " "
                        + context.getResources().getString(R.string.permission_denied_settings),
                context.getResources().getString(R.string.ok_text),
                dismissListener,
                null,
                null);
        alertDialog.showDialog();
    }
}

package epic.mychart.android.library.utilities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.webkit.PermissionRequest;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.brivitra.patientengagement.core.permissions.PermissionGroup;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customactivities.MyChartActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The library's runtime permission requests, through the screen's permission launcher
 * (MyChartActivity.requestPermissions).
 */
public final class PermissionUtil {

    /**
     * How a request ended; no result when the request was interrupted.
     */
    public interface PermissionCallback {
        void onGranted();

        void onDenied();

        void onPermanentlyDenied();

        void onNoResult();
    }

    /**
     * What to do when the user has denied the permission for good.
     */
    public enum DeniedPermissionBehaviorEnum {
        /** Offer the app's settings, where the user can still turn the permission on. */
        SHOW_IF_NEVER_ASK_AGAIN
    }

    private PermissionUtil() {
    }

    public static boolean hasPermission(Context context, PermissionGroup group) {
        return hasPermissions(context, group.getPermissions());
    }

    /**
     * Asks for the group's permissions (granted at once when the device already gave them). A
     * permanent denial first offers the app's settings, with the given title and message (0: the
     * library's own).
     */
    public static void requestPermissions(MyChartActivity activity, PermissionGroup group,
                                          DeniedPermissionBehaviorEnum deniedBehavior, int titleId, int messageId,
                                          PermissionCallback callback) {
        String[] permissions = group.getPermissions();
        if (hasPermissions(activity, permissions)) {
            callback.onGranted();
            return;
        }
        activity.requestPermissions(permissions, new PermissionCallback() {
            @Override
            public void onGranted() {
                callback.onGranted();
            }

            @Override
            public void onDenied() {
                callback.onDenied();
            }

            @Override
            public void onPermanentlyDenied() {
                if (deniedBehavior == DeniedPermissionBehaviorEnum.SHOW_IF_NEVER_ASK_AGAIN) {
                    showSettingsPrompt(activity, titleId, messageId);
                }
                callback.onPermanentlyDenied();
            }

            @Override
            public void onNoResult() {
                callback.onNoResult();
            }
        });
    }

    /**
     * Asks for the device permissions that a web page's request (camera, microphone) needs.
     */
    public static void requestPermissions(MyChartActivity activity, String[] webkitResources, PermissionCallback callback) {
        List<String> permissions = new ArrayList<>();
        for (String resource : webkitResources) {
            if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)) {
                permissions.add(Manifest.permission.CAMERA);
            } else if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
        }
        String[] needed = permissions.toArray(new String[0]);
        if (hasPermissions(activity, needed)) {
            callback.onGranted();
            return;
        }
        activity.requestPermissions(needed, callback);
    }

    private static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static void showSettingsPrompt(MyChartActivity activity, int titleId, int messageId) {
        new AlertDialog.Builder(activity)
                .setTitle(titleId != 0 ? titleId : R.string.wp_core_permissions_error_title)
                .setMessage(messageId != 0 ? messageId : R.string.wp_permissions_denied_settings_message)
                .setPositiveButton(R.string.wp_permissions_open_settings, (dialog, which) -> activity.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null))))
                .setNegativeButton(R.string.wp_generic_no, null)
                .show();
    }
}

package us.zoom.libtools.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

/**
 * Checks of the permissions the meeting's windows and service need.
 */
public final class ZmPermissionUtil {

    private ZmPermissionUtil() {
    }

    /** Whether the app holds the runtime permission. */
    public static boolean hasPermission(Context context, String permission) {
        return context != null && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the app holds every one of the runtime permissions. */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /** Whether the app may draw windows over other apps (the picture-in-picture window). */
    public static boolean canDrawOverlays(Context context) {
        return context != null && Settings.canDrawOverlays(context);
    }

    /** Whether the app still has to ask for drawing over other apps (not granted yet). */
    public static boolean shouldRequestOverlayPermission(Context context) {
        return !canDrawOverlays(context);
    }
}

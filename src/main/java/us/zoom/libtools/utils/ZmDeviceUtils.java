/*
 * Answers device-kind and device-state questions. The tablet and phone checks delegate to
 * DensityUtils.isTablet, and the other checks query a system service, answering false or
 * ROTATION_0 when the context or the service is missing.
 */
package us.zoom.libtools.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.view.Surface;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import us.zoom.core.helper.AppContextHelper;

/**
 * What kind of device the meeting library runs on.
 */
public class ZmDeviceUtils {

    private ZmDeviceUtils() {
    }

    public static boolean isTabletNew() {
        // The no-argument form uses the application context from AppContextHelper.
        return DensityUtils.isTablet(AppContextHelper.getAppContext());
    }

    public static boolean isTabletNew(@Nullable Context context) {
        return DensityUtils.isTablet(context);
    }

    public static boolean isTablet(@Nullable Context context) {
        return DensityUtils.isTablet(context);
    }

    /**
     * A phone is any device that is not a tablet.
     */
    public static boolean isPhone(@Nullable Context context) {
        return !DensityUtils.isTablet(context);
    }

    public static boolean isTouchScreenSupported(@Nullable Context context) {
        // A null context gives false.
        return context != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN);
    }

    public static boolean isLocationServiceOpened(@Nullable Context context) {
        if (context == null) {
            return false;
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either the GPS provider or the network provider being enabled is enough.
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static int getDisplayRotation(@Nullable Context context) {
        if (context == null) {
            return Surface.ROTATION_0;
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // ROTATION_0 also stands for a missing context or window service, so the caller cannot
        // tell that case from natural orientation.
        return wm == null ? Surface.ROTATION_0 : wm.getDefaultDisplay().getRotation();
    }
}

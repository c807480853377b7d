package org.kp.tpmg.ttg.facility.permisstionutils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * Location permission checks of the facility screens.
 */
object PermissionChecker {

    /**
     * True where location permissions are granted at run time (Android 6 and later).
     */
    @JvmStatic
    fun checkVersionCode(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    /**
     * True when the facility screens still lack the location permission (neither fine nor coarse
     * location is granted), so the GPS alert is not shown yet. False without a context.
     */
    @JvmStatic
    fun checkPermissionForFacility(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
    }
}

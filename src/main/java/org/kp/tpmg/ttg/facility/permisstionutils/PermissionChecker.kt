package org.kp.tpmg.ttg.facility.permisstionutils

import android.content.Context
import app.common.util.PermissionUtils

/**
 * The facility screens' permission checks, as an object the location handler holds; the checks are
 * the app's (PermissionUtils).
 */
object PermissionChecker {

    /**
     * True where location permissions are granted at run time (Android 6 and later).
     */
    @JvmStatic
    fun checkVersionCode(): Boolean = PermissionUtils.checkVersionCode()

    /**
     * True when the facility search may use the device's location. False without a context.
     */
    @JvmStatic
    fun checkPermissionForFacility(context: Context?): Boolean =
        context != null && PermissionUtils.checkPermissionForFacility(context)
}

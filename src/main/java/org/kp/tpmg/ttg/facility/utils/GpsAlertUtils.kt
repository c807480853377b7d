package org.kp.tpmg.ttg.facility.utils

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.provider.Settings
import org.kp.tpmg.preventivecare.alpha.utilities.Utils

/**
 * The alert that asks the member to turn on location services for the facility search.
 */
object GpsAlertUtils {

    @JvmStatic
    fun initializeLocale(context: Context): Map<String, String> = Utils.initializeLocale(context)

    /**
     * Shows the alert once per session: Settings opens the device's location settings, Cancel
     * closes it.
     */
    @JvmStatic
    fun buildAlertMessageNoGps(context: Context, resourceMap: Map<String, String>) {
        SearchStateStore.getInstance().isLocationPermissionAlertDisplayedForFacility = true
        AlertDialog.Builder(context)
            .setTitle(Utils.getStringOnKey(context, resourceMap, "gps_alert_title"))
            .setMessage(Utils.getStringOnKey(context, resourceMap, "gps_alert_message"))
            .setCancelable(false)
            .setPositiveButton(Utils.getStringOnKey(context, resourceMap, "gps_alert_settings")) { dialog, _ ->
                dialog.dismiss()
                context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            .setNegativeButton(Utils.getStringOnKey(context, resourceMap, "gps_alert_cancel")) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }
}

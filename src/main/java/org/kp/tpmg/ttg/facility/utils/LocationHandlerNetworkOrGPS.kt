/*
 * Looks up the device position once, preferring the network provider and falling back to GPS, and
 * signals the caller through an optional callback. getmLocation first calls isGPSAvailable, which
 * fetches the LocationManager and records which providers are enabled; later steps depend on those
 * fields. When no provider is enabled, a no-GPS alert may be shown, gated by a flag shared through
 * SearchStateStore. When a Context is passed, the network fix arrives asynchronously on that
 * context's main executor and is stored in SearchStateStore.userLocation; otherwise the last known
 * fix is read synchronously.
 */
package org.kp.tpmg.ttg.facility.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.IBinder
import androidx.core.content.ContextCompat
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.ttg.facility.permisstionutils.PermissionChecker
import java.util.concurrent.Executor

/**
 * Get the location based on Network or GPS
 */
class LocationHandlerNetworkOrGPS : Service, LocationListener {

    /**
     * Set by isGPSAvailable on each lookup, and read by getmLocation to choose which provider
     * branches run.
     */
    private var isGpsEnabled = false
    private var isNetworkEnabled = false
    private var locationAvailable = false
    private var location: Location? = null
    private var latitude = 0.0
    private var longitude = 0.0
    private var locationManager: LocationManager? = null
    private var context: Context? = null

    /**
     * Alert texts built once from the Context; the no-GPS alert is only shown when these and the
     * context are non-null.
     */
    private var localeStrings: Map<String, String>? = null
    private var callback: (() -> Unit)? = null

    /**
     * No-argument form used when the system creates the Service; it leaves context and callback
     * unset.
     */
    constructor()

    constructor(
        con: Context?,
        callback: (() -> Unit)? = null,
        facilityLabsFragment: Context? = null
    ) {
        // The lookup runs immediately during construction, so the callback may fire before the
        // constructor returns.
        context = con
        localeStrings = con?.let { GpsAlertUtils.initializeLocale(con) }
        this.callback = callback
        getmLocation(facilityLabsFragment)
    }


    /**
     * True once any provider is enabled, even if no fix was obtained.
     */
    fun canGetLocation(): Boolean {
        return this.locationAvailable
    }

    /**
     * Method to get the current location
     *
     * @return Location type
     */
    @SuppressLint("MissingPermission")
    fun getmLocation(facilityLabsFragment: Context? = null): Location? {

        try {
            if (!isGPSAvailable()) {
                val checker = PermissionChecker
                // The alert path only runs when checkVersionCode passes; when permission is
                // granted, the shared alert flag is cleared instead.
                if (checker.checkVersionCode()) {
                    when {
                        checker.checkPermissionForFacility(context) -> {
                            SearchStateStore.getInstance().isLocationPermissionAlertDisplayedForFacility = false
                        }
                        // Shows the no-GPS alert only while the shared flag is false, so repeated
                        // lookups do not repeat the alert.
                        !SearchStateStore.getInstance().isLocationPermissionAlertDisplayedForFacility -> {
                            context?.let { context ->
                                localeStrings?.let { locale ->
                                    GpsAlertUtils.buildAlertMessageNoGps(context, locale)
                                }
                            }
                        }
                    }
                }
                // The callback is invoked whether or not an alert was shown, so callers continue
                // even without a position.
                callback?.invoke()
            } else {
                // Set whenever a provider is enabled, even if no fix is found below.
                locationAvailable = true

                if (isNetworkEnabled) {
                    // check the permission for fetch location
                    if (context != null && ContextCompat.checkSelfPermission(
                            context!!,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(
                            context!!,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        // With neither location permission, this returns the current, possibly
                        // null, location without requesting updates or invoking the callback.
                        return location
                    }

                    // Asks for updates at most every 60000 ms (one minute) or 10 metres of
                    // movement.
                    locationManager?.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER,
                        60000,
                        10f, this
                    )

                    if (locationManager != null) {
                        if (facilityLabsFragment != null) {
                            if (locationManager != null) {
                                val executor: Executor =
                                    facilityLabsFragment.mainExecutor
                                        ?: mainExecutor
                                // This is asynchronous: location and the shared store are set, and
                                // the callback fires, only when the executor runs the result.
                                locationManager?.getCurrentLocation(
                                    LocationManager.NETWORK_PROVIDER,
                                    null,
                                    executor
                                ) { loc ->
                                    location = loc
                                    SearchStateStore.getInstance().userLocation = location
                                    callback?.invoke()
                                }
                            }
                        } else {
                            // Synchronous path: reads the cached network fix, which may be null,
                            // then signals the caller at once.
                            location = locationManager?.getLastKnownLocation(
                                LocationManager.NETWORK_PROVIDER
                            )
                            callback?.invoke()
                        }
                        // On the asynchronous path, location is usually still its earlier value
                        // here, because the fix has not arrived yet.
                        if(null != location){
                            latitude = location!!.latitude
                            longitude = location!!.longitude
                        }
                    }
                }

                // GPS is tried only when the network branch left location null, which includes the
                // case where an asynchronous network result is still pending.
                if (isGpsEnabled && location == null) {
                    SearchStateStore.getInstance()
                        .isLocationPermissionAlertDisplayedForFacility = false
                    locationManager?.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        60000,
                        10f, this
                    )

                    if (locationManager != null) {
                        location = locationManager
                            ?.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                        if (location != null) {
                            latitude = location?.latitude ?: 0.0
                            longitude = location?.longitude ?: 0.0
                        }
                    }
                }
            }
        } catch (e: Exception) {
            AppLogger.exception(e.message)
            callback?.invoke()
        }
        // Unregisters the listener from both requestLocationUpdates calls before returning.
        locationManager?.removeUpdates(this)
        return location
    }

    fun isGPSAvailable(): Boolean {
        // Fetches the LocationManager used by every later step of getmLocation.
        locationManager = context?.getSystemService(LOCATION_SERVICE) as LocationManager

        // Getting GPS status
        isGpsEnabled =
            locationManager != null && locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
        // Getting network status
        isNetworkEnabled =
            locationManager != null && locationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

        // True when GPS or network is enabled. Both off sends getmLocation down the alert path.
        if (isGpsEnabled || isNetworkEnabled) {
            return true
        }
        return false
    }

    /**
     * Binding is not supported; the class is only used directly through its constructor.
     */
    override fun onBind(arg0: Intent): IBinder? {
        return null
    }

    /**
     * Updates delivered here are ignored; positions come only from getLastKnownLocation or
     * getCurrentLocation.
     */
    override fun onLocationChanged(location: Location) {}

    override fun onProviderDisabled(provider: String) {}

    override fun onProviderEnabled(provider: String) {}

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {}


    companion object

}

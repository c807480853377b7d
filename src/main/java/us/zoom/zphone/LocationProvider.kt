package us.zoom.zphone

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager

/**
 * The device's location for the phone's emergency address: the newest fix the device's location
 * providers last had; callers check the location permission first.
 */
class LocationProvider private constructor() {

    @SuppressLint("MissingPermission")
    fun getLocation(context: Context): Location? {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        return manager.getProviders(true)
            .mapNotNull { manager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
    }

    companion object {
        private val sharedInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LocationProvider() }

        @JvmStatic
        fun getInstance(): LocationProvider = sharedInstance
    }
}

/*
 * Gives the rest of the phone code one place for emergency location work: forwarding address,
 * country, state and nomadic updates to the location manager, building a GPS nomadic location, and
 * caching state and city lists per country. Every forwarding call fetches the location manager
 * again through CmmSIPModuleManager and quietly does nothing when the cloud PBX module, its
 * emergency service or its manager is missing. The request methods fill the in-memory
 * LocationCache from the service, and the matching getters read it back. One instance is shared
 * through the companion object.
 */
package us.zoom.zphone.zpbx

import android.content.pm.PackageManager
import com.belrozo.videobox.ptapp.PhoneProtos
import us.zoom.libtools.ZmBaseApplication
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.zphone.LocationProvider
import us.zoom.zphone.ZPhoneFeatures
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.zpbx.server.ISIPLocationMgr
import us.zoom.zphone.zpbx.ui.emergencycall.CityEntry
import us.zoom.zphone.zpbx.ui.emergencycall.CityItem

class CmmSIPLocationManager {
    /**
     * Only clearCache and the cache/request methods touch this, and nothing in the class expires
     * entries.
     */
    private val cache = LocationCache()

    fun setCountryCode(countryCode: String) {
        // An empty code is dropped before reaching the manager.
        if (countryCode.isEmpty()) return
        getLocationMgr()?.setCountryCode(countryCode)
    }

    fun updateAddress(
        addrDetailProto: PhoneProtos.CmmSIPAddressDetailProto,
        locInfoProto: PhoneProtos.CmmSIPPersonalLocationInfoProto,
        category: Int,
        usingSuggestion: Boolean
    ) {
        getLocationMgr()?.updateAddress(addrDetailProto, locInfoProto, category, usingSuggestion)
    }

    fun updateNomadicLocation(proto: PhoneProtos.CmmSIPCallNomadicLocation) {
        getLocationMgr()?.updateNomadicLocation(proto)
    }

    fun updateCountryState(countryCode: String, stateId: String?) {
        if (countryCode.isEmpty()) return
        // A null state id is sent as an empty string.
        getLocationMgr()?.updateCountryState(countryCode, stateId ?: "")
    }

    /**
     * Returns null when no location manager can be reached, as well as when the manager itself
     * gives null.
     */
    fun resolveAddressId(
        locIp: String,
        bssid: String,
        addrId: String,
        autoNav: Boolean
    ): String? = getLocationMgr()?.resolveAddressId(locIp, bssid, addrId, autoNav)

    fun chooseAddress(option: Int, addrId: String, companyPageIndex: Int) {
        getLocationMgr()?.chooseAddress(option, addrId, companyPageIndex)
    }

    fun clearCache() {
        cache.clear()
    }

    fun cacheCities(countryCode: String?, cache: List<CityEntry>) {
        this.cache.putCities(countryCode, cache)
    }

    fun getCities(countryCode: String?): List<CityEntry>? = cache.getCities(countryCode)

    fun cacheStates(countryCode: String?, stateId: String?, cache: List<CityItem>) {
        this.cache.putStates(countryCode, stateId, cache)
    }

    fun getStates(countryCode: String?, stateId: String?): List<CityItem>? {
        return cache.getStates(countryCode, stateId)
    }

    /** Asks the phone service for the states of [countryCode] and keeps them; null when none could be had. */
    fun requestStates(countryCode: String?): List<CityEntry>? {
        // Returns null if the manager is missing or returns no list; an empty list still comes
        // back and is cached as empty.
        val states = getLocationMgr()?.getStateList(countryCode.orEmpty())?.map { CityEntry(it) } ?: return null
        // The states are stored through cacheCities under the country key, so
        // getCities(countryCode) returns them later.
        cacheCities(countryCode, states)
        return states
    }

    /** Asks the phone service for the cities of [stateId] in [countryCode] and keeps them; null when none could be had. */
    fun requestCities(countryCode: String?, stateId: String?): List<CityItem>? {
        val cities = getLocationMgr()?.getCityList(countryCode.orEmpty(), stateId.orEmpty())?.map { CityItem(it) } ?: return null
        // Stored under the country-plus-state key, so getStates(countryCode, stateId) reads this
        // list back.
        cacheStates(countryCode, stateId, cities)
        return cities
    }

    fun stopLocation() {
        getLocationMgr()?.stopLocation()
    }

    fun getNomadicLocation(): PhoneProtos.CmmSIPCallNomadicLocation? {
        // Checks run before asking for a fix, so a disabled feature or missing permission never
        // reaches LocationProvider.
        if (!isLocationAvailable()) return null
        val context = ZmBaseApplication.getContext() ?: return null
        val location = LocationProvider.getInstance().getLocation(context) ?: return null

        val lon = location.longitude
        val lat = location.latitude

        val builder = PhoneProtos.CmmSIPCallNomadicLocation.newBuilder()
        // With no current call location info, the BSSID goes out as an empty string.
        val bssid = CmmSIPCallManager.getInstance().getCallLocationInfo()?.getBssid() ?: ""

        // Coordinates are sent as the text form of the doubles, for example 37.5 becomes "37.5".
        return builder.setBssid(bssid)
            .setGpsLongtitude(lon.toString())
            .setGpsLatitude(lat.toString())
            .build()
    }

    fun isLocationAvailable(): Boolean {
        // Both feature flags must be on, then a context, enabled device location services and a
        // granted fine-location permission, checked in that order.
        if (!ZPhoneFeatures.isNomadicLocationEnabled() || !ZPhoneFeatures.isLocationTrackingEnabled()) return false
        val ctx = ZmBaseApplication.getContext() ?: return false
        if (!ZmDeviceUtils.isLocationServiceOpened(ctx)) return false
        return ctx.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") ==
            PackageManager.PERMISSION_GRANTED
    }

    fun reset() {
        // Location updates are stopped before the manager's own reset is called.
        stopLocation()
        getLocationMgr()?.reset()
    }

    fun startLocation() {
        getLocationMgr()?.startLocation()
    }

    fun refreshLocation() {
        getLocationMgr()?.refreshLocation()
    }

    /**
     * Uses getCloudPbx, which never creates the module, so these calls cannot start module
     * creation as a side effect.
     */
    private fun getLocationMgr(): ISIPLocationMgr? {
        return CmmSIPModuleManager.getInstance()
            .getCloudPbx()
            ?.getEmergencyService()
            ?.getLocationMgr()
    }

    /**
     * Keeps two maps keyed by plain strings, with no locking, so callers share one unsynchronized
     * instance.
     */
    class LocationCache {
        private val citiesByCountry = HashMap<String, List<CityEntry>>()
        private val statesByCountry = HashMap<String, List<CityItem>>()

        fun putCities(countryCode: String?, cache: List<CityEntry>) {
            val code = normalizeCountry(countryCode)
            // A null or empty country is never stored, so getCities(null) always returns null.
            if (code.isNotEmpty()) {
                citiesByCountry[code] = cache
            }
        }

        fun getCities(countryCode: String?): List<CityEntry>? {
            val code = normalizeCountry(countryCode)
            return citiesByCountry[code]
        }

        fun putStates(countryCode: String?, stateId: String?, cache: List<CityItem>) {
            // For example "US" and "CA" give the key "USCA"; only when both are null or empty is
            // the key empty and nothing stored.
            val code = buildKey(countryCode, stateId)
            if (code.isNotEmpty()) {
                statesByCountry[code] = cache
            }
        }

        fun getStates(countryCode: String?, stateId: String?): List<CityItem>? {
            val code = buildKey(countryCode, stateId)
            return statesByCountry[code]
        }

        fun clear() {
            citiesByCountry.clear()
            statesByCountry.clear()
        }

        private fun normalizeCountry(countryCode: String?): String = countryCode.orEmpty()

        // Key is the country code followed by the state id.
        private fun buildKey(countryCode: String?, stateId: String?): String =
            "${countryCode.orEmpty()}${stateId.orEmpty()}"
    }

    companion object {
        private const val TAG = "CmmSIPLocationManager"
        /**
         * Built once on first access, with a synchronized lazy.
         */
        private val instance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CmmSIPLocationManager() }

        @JvmStatic
        fun getInstanceLazy(): CmmSIPLocationManager = instance.value
    }
}

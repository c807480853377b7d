package org.kp.tpmg.ttg.configandruntimelib

import androidx.lifecycle.MutableLiveData
import sso.session.AppConfig

/**
 * The configuration in force while the app runs: the app profile's key/value list (flattened,
 * and by module code) as DatabaseUtils reads it from the database or AppProfileTask downloads it,
 * the facility banners, and a few values of the sign-in session.
 */
object ConfigRuntime {

    /**
     * The app profile's keys and values of all modules in one map (wsBaseURL, ...): the same store
     * that AppProfileTask fills (AppConfig's config list), so both sign-in paths read one map.
     */
    var commonConfigUrlListParams: Map<String, String>?
        @JvmName("readConfigList") get() = AppConfig.getInstance().configListParams
        @JvmName("writeConfigList") set(params) {
            AppConfig.getInstance().configListParams = params
        }

    /** The app profile's keys and values by module code. */
    @JvmField
    var commonAppProfileConfigModuleKeyValueParams: Map<String, Map<String, String>>? = null

    /** The first facility list and facility details banner alerts, as JSON. */
    @JvmField
    var facilityListBannerData: String? = null

    @JvmField
    var facilityDetailsBannerData: String? = null

    /** When the app last went to the background (ms), null while it is in front. */
    @JvmField
    var appBackgroundTime: Long? = null

    @JvmField
    var idToken: String? = null

    @JvmField
    var olderVersion = false

    /** Tells the sign-in screen that the app profile's key/value list is loaded (true when it has entries). */
    @JvmField
    val isConfigUrlListLoaded = MutableLiveData<Boolean>()

    @JvmField
    val isDownloadTime = MutableLiveData<Boolean>()

    @JvmStatic
    fun getCommonConfigUrlListParams(): Map<String, String>? = commonConfigUrlListParams

    @JvmStatic
    fun setCommonConfigUrlListParams(params: Map<String, String>?) {
        commonConfigUrlListParams = params
        isConfigUrlListLoaded.postValue(!params.isNullOrEmpty())
    }

    @JvmStatic
    fun getCommonAppProfileConfigModuleKeyValueParams(): Map<String, Map<String, String>>? =
        commonAppProfileConfigModuleKeyValueParams

    @JvmStatic
    fun setCommonAppProfileConfigModuleKeyValueParams(params: Map<String, Map<String, String>>?) {
        commonAppProfileConfigModuleKeyValueParams = params
    }

    @JvmStatic
    fun setFacilityListBannerData(bannerJson: String?) {
        facilityListBannerData = bannerJson
    }

    @JvmStatic
    fun setFacilityDetailsBannerData(bannerJson: String?) {
        facilityDetailsBannerData = bannerJson
    }
}

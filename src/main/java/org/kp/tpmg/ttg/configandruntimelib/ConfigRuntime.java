package org.kp.tpmg.ttg.configandruntimelib;

import java.util.Map;

/**
 * The configuration in force while the app runs: the app profile's key/value list (flattened,
 * and by module code) as DatabaseUtils reads it from the database, the facility banners, and
 * a few values of the sign-in session. Null until first set.
 */
public final class ConfigRuntime {

    /** The app profile's keys and values of all modules in one map (wsBaseURL, ...). */
    public static Map<String, String> commonConfigUrlListParams;
    /** The app profile's keys and values by module code. */
    public static Map<String, Map<String, String>> commonAppProfileConfigModuleKeyValueParams;
    /** The first facility list and facility details banner alerts, as JSON. */
    public static String facilityListBannerData;
    public static String facilityDetailsBannerData;
    /** When the app last went to the background (ms), null while it is in front. */
    public static Long appBackgroundTime;
    public static String idToken;
    public static boolean olderVersion;

    private ConfigRuntime() {
    }

    public static Map<String, String> getCommonConfigUrlListParams() {
        return commonConfigUrlListParams;
    }

    public static void setCommonConfigUrlListParams(Map<String, String> params) {
        commonConfigUrlListParams = params;
    }

    public static Map<String, Map<String, String>> getCommonAppProfileConfigModuleKeyValueParams() {
        return commonAppProfileConfigModuleKeyValueParams;
    }

    public static void setCommonAppProfileConfigModuleKeyValueParams(Map<String, Map<String, String>> params) {
        commonAppProfileConfigModuleKeyValueParams = params;
    }

    public static void setFacilityListBannerData(String bannerJson) {
        facilityListBannerData = bannerJson;
    }

    public static void setFacilityDetailsBannerData(String bannerJson) {
        facilityDetailsBannerData = bannerJson;
    }
}

package org.kp.tpmg.ttg.networklib.tpmg;

import java.util.List;

/**
 * The network library's settings: the language the member's requests and content use ("en" or
 * "es"), the languages the server supports, and the app profile key that names the server
 * environment.
 */
public final class NetworkConfig {

    /** The app profile key whose value names the environment (mapped for the x-env header). */
    public static final String ENVIRONMENT_KEY = "environment";

    public static String LOCAL_LANGUAGE_CODE = "en";

    /** The name part ("name=") of the language cookie the app sets on its web pages. */
    public static String TTG_MOBILE_LANGUAGE_COOKIE_NAME = "ttgMobileLanguage=";

    /** The locales the system status names as supported; null until it answers. */
    public static List<String> SUPPORTED_LANGUAGES = null;

    private NetworkConfig() {
    }

    public static String getLOCAL_LANGUAGE_CODE() {
        return LOCAL_LANGUAGE_CODE;
    }

    public static void setLOCAL_LANGUAGE_CODE(String languageCode) {
        LOCAL_LANGUAGE_CODE = languageCode;
    }

    public static String getTTG_MOBILE_LANGUAGE_COOKIE_NAME() {
        return TTG_MOBILE_LANGUAGE_COOKIE_NAME;
    }

    public static void setTTG_MOBILE_LANGUAGE_COOKIE_NAME(String cookieName) {
        TTG_MOBILE_LANGUAGE_COOKIE_NAME = cookieName;
    }

    public static void setSUPPORTED_LANGUAGES(List<String> languages) {
        SUPPORTED_LANGUAGES = languages;
    }
}

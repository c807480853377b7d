package org.kp.tpmg.ttg.networklib.tpmg;

/**
 * The network library's settings: the language the member's requests and content use ("en" or
 * "es"), and the app profile key that names the server environment.
 */
public final class NetworkConfig {

    /** The app profile key whose value names the environment (mapped for the x-env header). */
    public static final String ENVIRONMENT_KEY = "environment";

    public static String LOCAL_LANGUAGE_CODE = "en";

    private NetworkConfig() {
    }

    public static String getLOCAL_LANGUAGE_CODE() {
        return LOCAL_LANGUAGE_CODE;
    }

    public static void setLOCAL_LANGUAGE_CODE(String languageCode) {
        LOCAL_LANGUAGE_CODE = languageCode;
    }
}

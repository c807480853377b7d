/*
 * Stand-in for the Dynatrace agent's configuration: the values the builder collected.
 */
package com.dynatrace.android.agent.conf;

/**
 * Holds the five values the builder passes in, each set once by the package-private constructor.
 */
public final class Configuration {

    public final String applicationId;
    public final String beaconUrl;
    public final boolean crashReporting;
    public final boolean debugLogging;
    public final boolean userOptIn;

    Configuration(String applicationId, String beaconUrl, boolean crashReporting, boolean debugLogging, boolean userOptIn) {
        this.applicationId = applicationId;
        this.beaconUrl = beaconUrl;
        this.crashReporting = crashReporting;
        this.debugLogging = debugLogging;
        this.userOptIn = userOptIn;
    }
}

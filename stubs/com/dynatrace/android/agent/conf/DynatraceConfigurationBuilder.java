/*
 * Stand-in for the Dynatrace agent's configuration builder.
 */
package com.dynatrace.android.agent.conf;

/**
 * Gathers the id, beacon address and three switches, false unless set, into a Configuration.
 */
public class DynatraceConfigurationBuilder {

    private final String applicationId;
    private final String beaconUrl;
    private boolean crashReporting;
    private boolean debugLogging;
    private boolean userOptIn;

    public DynatraceConfigurationBuilder(String applicationId, String beaconUrl) {
        this.applicationId = applicationId;
        this.beaconUrl = beaconUrl;
    }

    public DynatraceConfigurationBuilder withCrashReporting(boolean crashReporting) {
        this.crashReporting = crashReporting;
        return this;
    }

    public DynatraceConfigurationBuilder withDebugLogging(boolean debugLogging) {
        this.debugLogging = debugLogging;
        return this;
    }

    public DynatraceConfigurationBuilder withUserOptIn(boolean userOptIn) {
        this.userOptIn = userOptIn;
        return this;
    }

    public Configuration buildConfiguration() {
        return new Configuration(applicationId, beaconUrl, crashReporting, debugLogging, userOptIn);
    }
}

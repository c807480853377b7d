/*
 * Stand-in for the Dynatrace mobile monitoring agent (not served by the registry here): it keeps
 * the configuration and the identified user in memory and sends nothing anywhere.
 */
package com.dynatrace.android.agent;

import android.content.Context;

import com.dynatrace.android.agent.conf.Configuration;

public final class Dynatrace {

    static final String REQUEST_TAG_HEADER = "x-dynatrace";

    private static Configuration sConfiguration;
    private static String sUser;

    private Dynatrace() {
    }

    public static void startup(Context context, Configuration configuration) {
        sConfiguration = configuration;
    }

    public static boolean isStarted() {
        return sConfiguration != null;
    }

    public static void identifyUser(String user) {
        sUser = user;
    }

    public static String getIdentifiedUser() {
        return sUser;
    }

    /** Name of the header that carries a request tag. */
    public static String getRequestTagHeader() {
        return REQUEST_TAG_HEADER;
    }

    /** A new tag for a web request; null until the agent has started. */
    public static String getRequestTag() {
        return isStarted() ? "MT_3_" + java.util.UUID.randomUUID() : null;
    }

    /** A timing for the request that carries the given tag. */
    public static WebRequestTiming getWebRequestTiming(String requestTag) {
        return new WebRequestTiming(requestTag);
    }
}

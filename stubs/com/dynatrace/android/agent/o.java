/*
 * Stand-in for the Dynatrace agent's request-tag helper (obfuscated name o): see Dynatrace.
 */
package com.dynatrace.android.agent;

public final class o {

    private o() {
    }

    public static String getRequestTag() {
        return Dynatrace.getRequestTag();
    }

    public static String getRequestTagHeader() {
        return Dynatrace.getRequestTagHeader();
    }
}

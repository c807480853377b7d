package com.brivitra.patientengagement.core.deeplink;

/**
 * A screen that can show records of another organization (Happy Together / H2G): whether it takes
 * such a context at all, and whether it opens it itself instead of handing it to the organization
 * switcher.
 */
public interface H2GContextHandler {

    boolean supportsH2GLaunchContext();

    default boolean launchesH2GContextLocally() {
        return false;
    }
}

// Stand-in for the account's feature switches, which the native meeting engine (not part of this
// build) reads from the signed-in account: with no engine and no account, no feature is on.
package com.belrozo.videobox.utils;

public final class FeatureUtils {

    private FeatureUtils() {
    }

    public static boolean e() {
        return false;
    }

    public static boolean f() {
        return false;
    }

    public static boolean h() {
        return false;
    }

    public static boolean i() {
        return false;
    }

    public static boolean isCalendarEnabled() {
        return false;
    }

    public static boolean isCciEnabled() {
        return false;
    }

    public static boolean isClinicalNotesEnabled() {
        return false;
    }

    public static boolean isClipsEnabled() {
        return false;
    }

    public static boolean isDocsEnabled() {
        return false;
    }

    public static boolean isEventsEnabled() {
        return false;
    }

    public static boolean isMailEnabled() {
        return false;
    }

    public static boolean isNotesEnabled() {
        return false;
    }

    public static boolean isSwitchAccountBlocked() {
        return false;
    }

    public static boolean isSwitchAccountHidden() {
        return false;
    }

    public static boolean isWhiteboardEnabled() {
        return false;
    }

    public static boolean isWorkspaceEnabled() {
        return false;
    }

    public static boolean isZappAvailable(boolean fromPt) {
        return false;
    }

    public static boolean isZoomAppsEnabled() {
        return zoomAppsEnabled;
    }

    public static boolean isZoomSpacesEnabled() {
        return false;
    }

    public static boolean isZoomTasksEnabled() {
        return false;
    }

    public static boolean j() {
        return false;
    }

    public static boolean k() {
        return false;
    }

    public static boolean l() {
        return false;
    }

    public static boolean m() {
        return false;
    }

    public static boolean p() {
        return false;
    }

    public static boolean q() {
        return false;
    }

    public static boolean r() {
        return false;
    }

    public static boolean v() {
        return false;
    }

    /** The Zoom Apps switch: off, as with no account; only a test turns it on. */
    private static boolean zoomAppsEnabled;

    public static void setZoomAppsEnabled(boolean enabled) {
        zoomAppsEnabled = enabled;
    }
}

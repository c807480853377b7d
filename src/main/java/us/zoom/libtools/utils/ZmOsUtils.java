/*
 * Each check compares the running SDK_INT with one release code, so it is true on that release and
 * every later one.
 */
package us.zoom.libtools.utils;

import android.os.Build;

/**
 * Which Android release the device runs.
 */
public class ZmOsUtils {

    private ZmOsUtils() {
    }

    /**
     * On a device at API 33, isAtLeastT is true and isAtLeastU is false.
     */
    public static boolean isAtLeastL() { return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP; }
    public static boolean isAtLeastM() { return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M; }
    public static boolean isAtLeastN() { return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N; }
    public static boolean isAtLeastO() { return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O; }
    public static boolean isAtLeastP() { return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P; }
    public static boolean isAtLeastQ() { return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q; }
    public static boolean isAtLeastS() { return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S; }
    public static boolean isAtLeastT() { return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU; }
    public static boolean isAtLeastU() { return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE; }
}

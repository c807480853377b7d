package com.brivitra.patientengagement.core.utilities;

import android.os.Build;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.session.SessionUser;

/**
 * Whether a custom tab (the browser opened over the app) is showing, and how this device is named
 * to the server when it is trusted.
 */
public final class CustomTabsState {

    private static volatile boolean customTabsOpened;

    private CustomTabsState() {
    }

    public static boolean getCustomTabsOpened() {
        return customTabsOpened;
    }

    public static void setCustomtabsOpened(boolean opened) {
        customTabsOpened = opened;
    }

    /**
     * The device's id as the user's sign-in gave it.
     */
    @NonNull
    public static String getID(@NonNull SessionUser user) {
        String id = user.getDeviceID();
        return id != null ? id : "";
    }

    /**
     * The device's name as the hosting application gives it; empty when no application is
     * registered.
     */
    @NonNull
    public static String getName() {
        ApplicationComponent app = ComponentRegistry.get(ComponentAPIKey.Application, ApplicationComponent.class);
        String name = app != null ? app.getDeviceName() : null;
        return name != null ? name : "";
    }

    @NonNull
    public static String getModel() {
        return Build.MODEL;
    }
}

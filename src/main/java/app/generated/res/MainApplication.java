/*
 * Android Application subclass whose getAppContext returns the public static appContext field,
 * which stays null until something assigns it.
 */
package app.generated.res;

import android.app.Application;

import framework.base.ApplicationMarker;

public class MainApplication extends Application implements ApplicationMarker {
    public static MainApplication appContext;

    public MainApplication() {
    }

    public static MainApplication getAppContext() {
        return appContext;
    }

}

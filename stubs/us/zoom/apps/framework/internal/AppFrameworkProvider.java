// Stand-in for the apps framework's provider (the native apps engine that knows the installed apps
// and their pages is not part of this build): an app is known by its instance name and its items
// by their type; an item has no home page unless the engine's side (a test) gives it one.
package us.zoom.apps.framework.internal;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class AppFrameworkProvider {

    private static final AppFrameworkProvider INSTANCE = new AppFrameworkProvider();

    private final Map<String, ZmApp> apps = new HashMap<>();

    public static AppFrameworkProvider getInstance() {
        return INSTANCE;
    }

    public ZmApp getAppByInstName(@Nullable String instName) {
        ZmApp app = apps.get(instName);
        if (app == null) {
            app = new ZmApp();
            apps.put(instName, app);
        }
        return app;
    }

    public static class ZmApp {
        private final Map<Integer, AppItem> items = new HashMap<>();

        public AppItem getAppItem(int type) {
            AppItem item = items.get(type);
            if (item == null) {
                item = new AppItem();
                items.put(type, item);
            }
            return item;
        }
    }

    public static class AppItem {
        @Nullable
        private String homeUrl;

        @Nullable
        public String getHomeUrl() {
            return homeUrl;
        }

        /** The engine's side (a test) gives the item its home page. */
        public void setHomeUrl(@Nullable String homeUrl) {
            this.homeUrl = homeUrl;
        }
    }
}

// Stand-in for the unite web engine's instance manager (no engine is loaded in this build): makes a
// native web view instance under a new id, known to UniteJniRegistry until it is destroyed.
package us.zoom.unite.jni;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicLong;

public class UniteServiceManager {

    private static final UniteServiceManager INSTANCE = new UniteServiceManager();

    private final AtomicLong nextId = new AtomicLong(1);

    @NonNull
    public static UniteServiceManager getInstance() {
        return INSTANCE;
    }

    @NonNull
    public UniteService createService() {
        UniteService service = new UniteService("unite_webview_" + nextId.getAndIncrement());
        UniteJniRegistry.getInstance().add(service);
        return service;
    }

    public void destroyService(@NonNull UniteService service) {
        UniteJniRegistry.getInstance().remove(service);
    }
}

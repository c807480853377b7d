// Stand-in for the unite web engine's registry of native instances (no engine is loaded in this
// build): the live instances by id, and the engine's process-wide sink, which takes every report
// and does nothing with it.
package us.zoom.unite.jni;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import us.zoom.unite.base.UniteSink;

public class UniteJniRegistry {

    private static final UniteJniRegistry INSTANCE = new UniteJniRegistry();

    private final Map<String, UniteService> services = new ConcurrentHashMap<>();

    private final UniteSink delegate = new UniteSink() {
        @Override
        public void onPageShowBlankDetected(@NonNull String requestId, int reason, @Nullable String url) {
        }

        @Override
        public void onCheckPageShowBlank(@NonNull String requestId, @NonNull Bitmap bitmap, @Nullable String url) {
        }

        @Override
        public void onSelectDownloadPathByDialog(@NonNull String webViewId, long functionId, @NonNull String path,
                                                 int errorCode) {
        }
    };

    @NonNull
    public static UniteJniRegistry getInstance() {
        return INSTANCE;
    }

    @Nullable
    public UniteService getUnite(@NonNull String serviceId) {
        return services.get(serviceId);
    }

    @NonNull
    public UniteSink getDelegate() {
        return delegate;
    }

    void add(@NonNull UniteService service) {
        services.put(service.getServiceId(), service);
    }

    void remove(@NonNull UniteService service) {
        services.remove(service.getServiceId());
    }
}

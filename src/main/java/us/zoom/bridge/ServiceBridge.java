package us.zoom.bridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Where the meeting library's modules find each other's services: a module registers its
 * implementation under the service interface, a caller asks for the interface and gets null while
 * no module offers it.
 */
public class ServiceBridge {

    private static final ServiceBridge INSTANCE = new ServiceBridge();

    private final ConcurrentHashMap<Class<?>, Object> mServices = new ConcurrentHashMap<>();

    @NonNull
    public static ServiceBridge getInstance() {
        return INSTANCE;
    }

    public <T> void register(@NonNull Class<T> service, @NonNull T impl) {
        mServices.put(service, impl);
    }

    public void unregister(@NonNull Class<?> service) {
        mServices.remove(service);
    }

    @Nullable
    public <T> T getService(@NonNull Class<T> service) {
        Object impl = mServices.get(service);
        return impl == null ? null : service.cast(impl);
    }
}

package us.zoom.bridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.ConcurrentHashMap;

import us.zoom.bridge.core.ServiceLocator;

/**
 * Where the meeting library's modules find each other's services: a module registers its
 * implementation under the service interface, a caller asks for the interface and gets it, or, when
 * none is registered, the routed class that implements it (made once, then kept); null while no
 * module offers it.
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
        if (impl == null) {
            T routed = ServiceLocator.createRoutedService(service);
            if (routed == null) {
                return null;
            }
            impl = mServices.putIfAbsent(service, routed);
            if (impl == null) {
                impl = routed;
            }
        }
        return service.cast(impl);
    }
}

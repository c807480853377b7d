package us.zoom.libtools.eventbus;

import androidx.annotation.NonNull;

/**
 * The meeting library's in-process event bus: screens register, post events, and their
 * {@code @Subscribe} methods get the events of their parameter's type (Guava's EventBus).
 */
public class EventBus {

    private static final EventBus INSTANCE = new EventBus();

    private final com.google.common.eventbus.EventBus mBus = new com.google.common.eventbus.EventBus("zm");

    @NonNull
    public static EventBus getInstance() {
        return INSTANCE;
    }

    @NonNull
    public static EventBus getDefault() {
        return INSTANCE;
    }

    public void register(@NonNull Object subscriber) {
        mBus.register(subscriber);
    }

    public void unregister(@NonNull Object subscriber) {
        try {
            mBus.unregister(subscriber);
        } catch (IllegalArgumentException notRegistered) {
            // unregistering twice is harmless
        }
    }

    public void post(@NonNull Object event) {
        mBus.post(event);
    }
}

package us.zoom.android.spi

import java.util.concurrent.CopyOnWriteArrayList
import us.zoom.android.spi.core.ClassData
import us.zoom.core.helper.Logger2

/**
 * The process-wide registry of service providers: each provider is registered under an alias;
 * a later registration under the same alias replaces it.
 */
object ServiceRegistry {
    private const val TAG = "ServiceRegistry"

    private val providers = CopyOnWriteArrayList<ClassData<*>>()

    fun register(provider: ClassData<*>) {
        providers.removeAll { it.alias == provider.alias }
        providers.add(provider)
    }

    /** The providers whose class is a [type]; null when there is none. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getProviders(type: Class<T>): List<ClassData<T>>? {
        return providers.filter { type.isAssignableFrom(it.getTaskClass()) }
            .map { it as ClassData<T> }
            .ifEmpty { null }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getProvider(alias: String): ClassData<T>? {
        return providers.firstOrNull { it.alias == alias } as ClassData<T>?
    }

    /** Nothing subscribes to the registry's events; they are logged. */
    fun postEvent(event: Any) {
        Logger2.d(TAG, "postEvent: ${event.javaClass.simpleName}")
    }
}

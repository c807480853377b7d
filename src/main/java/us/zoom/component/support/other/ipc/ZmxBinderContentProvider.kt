/*
 * An abstract XBinder provider whose createXBinder first initializes logging and binder setup with
 * the context, then builds an XBinder that uses the default service filter, logs its exceptions
 * under LOG_TAG and resolves invoked classes through invokeService.
 */
package us.zoom.component.support.other.ipc

import android.content.Context
import us.zoom.android.spi.ServiceRegistry
import us.zoom.android.spi.core.SpiService
import us.zoom.core.helper.Logger2
import us.zoom.xbinder.XBinder
import us.zoom.xbinder.XBinderProvider

abstract class ZmxBinderContentProvider : XBinderProvider() {

    companion object {
        const val LOG_TAG = "ZmIpcPort"
    }

    override fun createXBinder(context: Context): XBinder {
        AppLogger.init(context)
        BinderInitializer.init(context)

        val xBinder = XBinder()
        xBinder.setFilter(ServiceFilter.DEFAULT)
        xBinder.setDebugEnabled(false)
        xBinder.setExceptionHandler { exception -> logException(exception) }
        // The invoker uses only the requested class and ignores its other arguments.
        xBinder.setInvoker { _, clazz, _, _ -> invokeService(clazz) }
        return xBinder
    }

    private fun logException(exception: Throwable) {
        Logger2.error(LOG_TAG, "xbinder exception", exception)
    }

    // Only SPI services are resolved through the service registry
    private fun invokeService(clazz: Class<*>): Any? {
        if (SpiService::class.java.isAssignableFrom(clazz)) {
            @Suppress("UNCHECKED_CAST")
            return ServiceRegistry.getService(clazz as Class<out SpiService>)
        }
        // Any class not assignable to SpiService gets null here instead of a service.
        return null
    }

    /**
     * Returning null means this class lists no provider classes of its own.
     */
    override fun getProviderClasses(): MutableList<Class<*>>? {
        return null
    }
}

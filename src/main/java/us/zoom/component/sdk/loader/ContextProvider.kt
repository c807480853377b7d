package us.zoom.component.sdk.loader

import us.zoom.component.sdk.loader.api.LoaderApi
import us.zoom.component.sdk.loader.di.ZmLoaderDIContainer

/**
 * Holds the engine loader's container between initialize and uninitialize (the meeting lifecycle
 * makes it first and drops it last) and hands out its mainboard loader.
 */
object ContextProvider {

    private var container: ZmLoaderDIContainer? = null

    fun initialize() {
        if (container == null) container = ZmLoaderDIContainer()
    }

    fun uninitialize() {
        container = null
    }

    /** The mainboard loader; it throws before initialize. */
    fun getLoader(): LoaderApi =
        checkNotNull(container) { "ContextProvider is not initialized" }.getMainboardNative()
}

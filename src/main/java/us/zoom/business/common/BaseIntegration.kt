package us.zoom.business.common

/**
 * The base of the engine integrations (sinks and bridges to a native module): each is
 * initialized once, when it registers with its module, until it is uninitialized.
 */
abstract class BaseIntegration {

    private var initialized = false

    abstract fun getTag(): String

    fun isInitialized(): Boolean = initialized

    open fun initialize() {
        initialized = true
    }

    open fun unInitialize() {
        initialized = false
    }
}

package us.zoom.module.api.bridge.aic

/**
 * Told when the AI companion's configuration changes.
 */
fun interface AicConfigCallback {
    fun onAicConfigChanged()
}

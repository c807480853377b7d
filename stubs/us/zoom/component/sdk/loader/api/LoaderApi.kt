/**
 * Stand-in for the client engine's loader API (no engine runs here): the mainboard's calls.
 */
package us.zoom.component.sdk.loader.api

interface LoaderApi {
    /** Whether the device's CPU has NEON, which picks the engine's media library. */
    val isNeonSupported: Boolean

    /** Starts the engine's mainboard with the app's module config (XML) and its command line. */
    fun initMainboard(packageName: String, appModuleName: String, config: ByteArray, args: Array<String>, processType: Int)

    fun stopMainboard()

    fun unloadMainboard(processType: Int)
}

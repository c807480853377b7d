package us.zoom.android.navigation

/**
 * Where the navigation framework's log lines go; the app hands one in through NavigationConfig.
 */
interface NavigationLogger {
    fun error(message: String, tag: String, e: Throwable?)

    fun debug(message: String, tag: String)

    fun i(message: String, tag: String)
}

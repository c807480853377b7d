package us.zoom.android.navigation

/** The name part of the framework logs under. */
typealias LogTags = NavigationLog

/** A plain info line (the name the configurers log under). */
fun NavigationLog.log(message: String) = i(message)

/**
 * The navigation framework's log: lines go to the logger of the running NavigationConfig (set when
 * the navigation context is built), and to nowhere before that.
 */
object NavigationLog {
    private const val TAG = "Navigation"

    private var logger: NavigationLogger? = null

    fun init(logger: NavigationLogger) {
        this.logger = logger
    }

    fun i(message: String, tag: String = TAG) {
        logger?.i(message, tag)
    }

    fun info(message: String) = i(message)

    fun logInfo(message: String) = i(message)

    fun logMessage(message: String) = i(message)

    fun warn(message: String) = error(message)

    fun logWarn(message: String) = error(message)

    fun debug(message: String, tag: String = TAG) {
        logger?.debug(message, tag)
    }

    fun error(message: String, e: Throwable? = null, tag: String = TAG) {
        logger?.error(message, tag, e)
    }
}

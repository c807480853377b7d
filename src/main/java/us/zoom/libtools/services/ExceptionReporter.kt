package us.zoom.libtools.services

/**
 * A service that records an exception the app caught and went on from, with the thread it was
 * caught on and where. Found through the service locator; callers skip the report when no module
 * offers it.
 */
interface ExceptionReporter {
    fun reportException(thread: Thread, e: Throwable, msg: String?)
}

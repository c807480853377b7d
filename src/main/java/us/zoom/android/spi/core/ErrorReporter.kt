package us.zoom.android.spi.core

import us.zoom.core.helper.Logger2

/** Reports misuse of the registry and the init flow (a wrong thread, a cycle, a late listener). */
object ErrorReporter {
    private const val TAG = "ErrorReporter"

    fun reportError(error: Throwable) {
        Logger2.error(TAG, error, error.message)
    }

    fun reportErrorMessage(message: String) {
        Logger2.error(TAG, message)
    }
}

package us.zoom.libtools.core

import us.zoom.core.helper.Logger2

/** Runs work whose failure must not reach the caller. */
object SafeRunner {
    private const val TAG = "SafeRunner"

    /** Runs [block]; a throwable it raises is logged and dropped. */
    @JvmStatic
    fun run(block: () -> Unit) {
        try {
            block()
        } catch (t: Throwable) {
            Logger2.e(TAG, t, "run failed")
        }
    }
}

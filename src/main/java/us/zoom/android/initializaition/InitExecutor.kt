package us.zoom.android.initializaition

import java.util.concurrent.Executor
import java.util.concurrent.Executors
import us.zoom.core.helper.Logger2

/** Runs the init tasks that are not bound to the main thread, and writes the init flow's log. */
object InitExecutor {
    private const val TAG = "InitManager"

    private val pool: Executor by lazy { Executors.newCachedThreadPool() }

    fun getExecutor(): Executor = pool

    fun log(message: String) = Logger2.d(TAG, message)

    fun debug(message: String) = Logger2.d(TAG, message)

    fun info(message: String) = Logger2.i(TAG, message)

    fun warn(message: String) = Logger2.w(TAG, message)
}

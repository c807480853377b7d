package us.zoom.libtools.core

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/** The app's shared background threads. */
object ThreadHelper {
    private val scheduler: ScheduledExecutorService by lazy {
        Executors.newSingleThreadScheduledExecutor { runnable ->
            Thread(runnable, "ZmScheduler").apply { isDaemon = true }
        }
    }

    /** One background thread for delayed and repeated work. */
    fun scheduler(): ScheduledExecutorService = scheduler

    /** Runs [runnable] on a background thread. */
    fun execute(runnable: Runnable) {
        scheduler.execute(runnable)
    }

    /** The background thread as an executor, for work handed over with submit. */
    fun getExecutor(): java.util.concurrent.ExecutorService = scheduler
}

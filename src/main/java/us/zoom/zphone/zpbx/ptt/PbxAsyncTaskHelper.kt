/*
 * Runs one-off tasks from a coroutine scope bound to the main dispatcher, and can move the task
 * body to the default dispatcher. It then reports the task's id to taskListener back on the main
 * thread. execute launches the coroutine and keeps its Job, and cancel stops it and forgets it. An
 * exception thrown by a task goes to a lazily built handler that logs it and reports it.
 */
package us.zoom.zphone.zpbx.ptt

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.CrashReporter

open class PbxAsyncTaskHelper {

    companion object {
        const val TAG = "PbxAsyncTaskHelper"
    }

    /**
     * Holds only the most recently launched coroutine; a new execute replaces the reference, so
     * cancel reaches only the latest one.
     */
    private var job: Job? = null

    private var isExecuting = false

    private var pendingTask: (() -> Unit)? = null

    /**
     * Lazy, and first built when scope is built, because scope puts it into its context.
     */
    private val errorHandler: CoroutineExceptionHandler by lazy { CoroutineErrorHandler(helper = this) }

    private class CoroutineErrorHandler(private val helper: PbxAsyncTaskHelper) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            helper.run {
                val currentThreadName = Thread.currentThread().name
                Logger2.error(
                    TAG,
                    "$TAG, coroutineErrorHandler ,error:$exception, thread name：$currentThreadName",
                )
                // The report always gets a RuntimeException, with the original exception kept as
                // its cause.
                CrashReporter.report(RuntimeException(exception))
            }
        }
    }

    /**
     * Every launch starts on the main thread, and exceptions that escape a launched coroutine
     * reach errorHandler.
     */
    private val scope: CoroutineScope by lazy { CoroutineScope(Dispatchers.Main + errorHandler) }

    private val mainHandler = Handler(Looper.getMainLooper())

    fun execute(isInMainThread: Boolean = true, taskId: Int, task: () -> Unit) {
        isExecuting = true
        pendingTask = task
        // If task throws, the exception leaves doJobInBg, onTaskCompleted is skipped and
        // errorHandler receives the exception.
        job = scope.launch {
            val currentThreadName = Thread.currentThread().name
            Logger2.info(TAG, "execute, thread name：$currentThreadName")
            doJobInBg(isInMainThread, task)
            // Runs on the main thread because withContext resumes in the launching context; a
            // cancel() before this point makes that resumption throw, so the listener is not
            // called.
            taskListener?.onTaskCompleted(taskId)
        }
    }

    fun cancel() {
        Logger2.info(TAG, "[cancel]")
        isExecuting = false
        job?.cancel()
        job = null
        pendingTask = null
    }

    private suspend fun doJobInBg(isInMainThread: Boolean, task: () -> Unit) {
        // isInMainThread=false runs the task on the default pool; the caller suspends until task
        // returns, and task itself is a plain function that cancellation does not interrupt.
        withContext(if (isInMainThread) Dispatchers.Main else Dispatchers.Default) {
            val currentThreadName = Thread.currentThread().name
            Logger2.info(TAG, "doJobInBg, thread name：$currentThreadName")
            task()
            isExecuting = false
        }
    }

    var taskListener: TaskCompletionListener? = null

    interface TaskCompletionListener {
        fun onTaskCompleted(taskId: Int)
    }
}

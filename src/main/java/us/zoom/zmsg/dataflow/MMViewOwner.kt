package us.zoom.zmsg.dataflow

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner

/**
 * The owner of a chat screen's view as its modules and lists see it: the view's lifecycle, and the
 * handler their work is posted on (the main thread's when none is given).
 */
class MMViewOwner(val lifecycleOwner: LifecycleOwner, val handler: Handler?) {

    private val poster: Handler = handler ?: Handler(Looper.getMainLooper())

    fun post(task: Runnable) {
        poster.post(task)
    }

    fun postDelayed(task: Runnable, delayMillis: Long) {
        poster.postDelayed(task, delayMillis)
    }

    /** Runs [task] once after [delayMillis]; a run of it still pending is dropped. */
    fun schedule(task: Runnable, delayMillis: Long) {
        poster.removeCallbacks(task)
        poster.postDelayed(task, delayMillis)
    }
}

package us.zoom.asyncview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Inflates layouts on a background thread and hands each view to its callback on the main thread.
 * While a layout inflates, its id is held for the inflating thread (getResIdThreadLocal), so the
 * views being made can queue work for when that layout is used. A layout that cannot be inflated
 * off the main thread is inflated on it.
 */
class AsyncInflater(context: Context) {

    /** The inflater the views are made with; updateContext moves it to another context (none given keeps it). */
    var layoutInflater: LayoutInflater = LayoutInflater.from(context)
        private set

    private val mainHandler = Handler(Looper.getMainLooper())

    fun updateContext(context: Context?) {
        layoutInflater = layoutInflater.cloneInContext(context ?: return)
    }

    fun inflate(resId: Int, parent: ViewGroup?, callback: (view: View, resId: Int, parent: ViewGroup?) -> Unit) {
        val inflater = layoutInflater
        executor.execute {
            resIdThreadLocal.set(resId)
            val view = try {
                inflater.inflate(resId, parent, false)
            } catch (e: RuntimeException) {
                null
            } finally {
                resIdThreadLocal.remove()
            }
            mainHandler.post {
                callback(view ?: inflater.inflate(resId, parent, false), resId, parent)
            }
        }
    }

    companion object {
        private val executor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
            Thread(runnable, "AsyncInflater").apply { isDaemon = true }
        }

        private val resIdThreadLocal = ThreadLocal<Int>()

        /** The id of the layout the current thread is inflating (its value is null when none). */
        @JvmStatic
        fun getResIdThreadLocal(): ThreadLocal<Int>? = resIdThreadLocal
    }
}

package us.zoom.libtools.utils

import android.content.Context
import android.os.Looper
import us.zoom.core.helper.Logger2

object ZmAppUtils {
    private const val TAG = "ZmAppUtils"

    /** Logs a call named by the caller that was made off the main thread. */
    @JvmStatic
    fun checkMainThread(caller: String) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Logger2.e(TAG, "$caller called off the main thread")
        }
    }

    @JvmStatic
    fun getPackageName(context: Context): String = context.packageName
}

package us.zoom.libtools.utils

import android.app.ActivityManager
import android.content.Context

/** The app's processes. */
object ZmProcessUtils {
    /** The id of the app's running process named [processName], or -1 when none runs. */
    fun getProcessId(context: Context, processName: String): Int {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return -1
        return am.runningAppProcesses?.firstOrNull { it.processName == processName }?.pid ?: -1
    }
}

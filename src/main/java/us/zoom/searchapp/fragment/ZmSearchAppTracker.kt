/*
 * Records WebView load timings in one process-wide object. startTimer sets a baseline, each
 * logEvent stores the milliseconds since the previous mark under its phase name, and
 * logTotalDuration stores the time since the baseline under ALL. logDuration then prints the
 * collected map in insertion order. logWebTiming and logMemoryUsage write straight to the log
 * instead, and reset clears the timings for the next measurement.
 */
package us.zoom.searchapp.fragment

import android.app.ActivityManager
import android.content.Context
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import us.zoom.core.helper.Logger2

object ZmSearchAppTracker {
    const val TAG = "ZmSearchAppTracker"

    // WebView phases
    const val VIEW_CREATED = "view_created"
    const val WEB_START = "web_start"
    const val WEB_FINISH = "web_finish"
    const val ALL = "all"

    private var startTime: Long = 0
    private var lastTime: Long = 0
    /**
     * Keyed by phase name; logging a phase again overwrites its value but keeps its first
     * insertion position in the printed order.
     */
    private val durations = LinkedHashMap<String, Long>()

    @JvmStatic
    fun logDuration() {
        Logger2.a(TAG, "WebView load tracker:\n " + durations.entries.joinToString("\n") { "${it.key}=${it.value}" })
    }

    @JvmStatic
    fun logEvent(event: String) {
        val now = System.currentTimeMillis()
        // Example: marks at 1000 and 1250 store 250 for the second event; without a prior
        // startTimer, lastTime is 0 and the result is the whole epoch time.
        val duration = now - lastTime
        durations[event] = duration
        lastTime = now
    }

    @JvmStatic
    fun startTimer() {
        startTime = System.currentTimeMillis()
        lastTime = startTime
    }

    @JvmStatic
    fun logWebTiming(view: WebView) {
        // The callback runs after the script finishes, so this log line can appear after later
        // tracker output.
        view.evaluateJavascript(
            "(function() { return JSON.stringify(window.performance.timing); })();"
        ) { jsonTimings ->
            logTimingJson(jsonTimings)
        }
    }

    @JvmStatic
    private fun logTimingJson(jsonTimings: String) {
        Logger2.a(TAG, "Performance Timing: $jsonTimings")
    }

    @JvmStatic
    fun logTotalDuration() {
        val now = System.currentTimeMillis()
        val totalDuration = now - startTime
        durations[ALL] = totalDuration
    }

    @JvmStatic
    fun logMemoryUsage(activity: FragmentActivity) {
        val activityManager = activity.getSystemService(Context.ACTIVITY_SERVICE)
        if (activityManager is ActivityManager) {
            val processes = activityManager.runningAppProcesses
            // Only processes whose name contains the package string are measured, each queried by
            // its single pid, so index 0 holds its figures.
            for (processInfo in processes) {
                val processName = processInfo.processName
                if (processName.contains("us.zoom.videomeetings")) {
                    val processMemoryInfo = activityManager.getProcessMemoryInfo(intArrayOf(processInfo.pid))
                    Logger2.a(TAG, "ZOOM PSS: ${processMemoryInfo[0].totalPss} KB")
                    Logger2.a(TAG, "ZOOM RSS: ${processMemoryInfo[0].totalPrivateDirty} KB")
                }
            }
        }
    }

    @JvmStatic
    fun reset() {
        startTime = 0
        lastTime = 0
        durations.clear()
    }
}

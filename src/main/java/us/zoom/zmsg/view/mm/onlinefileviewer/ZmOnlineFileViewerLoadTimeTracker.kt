/*
 * Times the loading stages of the online file viewer and writes them to the log. startTracking
 * sets both clocks. Each recordEvent stores the milliseconds since the previous event, and
 * recordTotal stores the time since start under ALL_EVENT. logDuration writes the entries in
 * insertion order, and reset clears them. All state sits in this one object, so only one run is
 * tracked at a time.
 */
package us.zoom.zmsg.view.mm.onlinefileviewer

import us.zoom.core.helper.Logger2

object ZmOnlineFileViewerLoadTimeTracker {

    const val PAGE_CREATED_EVENT = "page_created"
    const val VIEW_CREATED_EVENT = "view_created"
    const val WEB_START_EVENT = "web_start"
    const val WEB_FINISH_EVENT = "web_finish"
    const val FILE_LOAD_SUCCESS_EVENT = "file_load_success"
    const val ALL_EVENT = "all"
    const val CLICK_EVENT = "click"

    // timestamp
    private var totalStartMillis = 0L
    private var lastEventMillis = 0L

    /**
     * A LinkedHashMap keeps entries in the order they were first recorded.
     */
    private val eventDurations = LinkedHashMap<String, Long>()

    @JvmStatic
    fun recordEvent(event: String) {
        val nowMillis = System.currentTimeMillis()
        val duration = nowMillis - lastEventMillis
        // For example, a start at 1000 and this event at 1250 stores 250. Repeating a name
        // overwrites its value but keeps its first position.
        eventDurations[event] = duration
        lastEventMillis = nowMillis
    }

    @JvmStatic
    fun logDuration() {
        val summary = eventDurations.entries.joinToString(
            separator = "\n"
        ) { "${it.key}=${it.value}" }
        Logger2.e(TAG, "WebView load tracker:\n $summary")
    }

    @JvmStatic
    fun recordTotal() {
        val nowMillis = System.currentTimeMillis()
        // Without startTracking the start is 0, so the stored total is the raw current time.
        val total = nowMillis - totalStartMillis
        eventDurations[ALL_EVENT] = total
    }

    @JvmStatic
    fun startTracking() {
        totalStartMillis = System.currentTimeMillis()
        lastEventMillis = totalStartMillis
    }

    @JvmStatic
    fun reset() {
        totalStartMillis = 0L
        lastEventMillis = 0L
        eventDurations.clear()
    }

    private const val TAG = "ZmOnlineFileViewer"
}

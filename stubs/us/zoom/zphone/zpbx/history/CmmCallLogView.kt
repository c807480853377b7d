// Stand-in for the native phone engine's filtered view of the call log (the engine is not part of
// this build): it holds the engine's handle and the sinks it reports to. The engine's rows are not
// here, so it has none to give and none left on the server; a refresh is answered at once, a
// request for more server data fails.
package us.zoom.zphone.zpbx.history

class CmmCallLogView(private val nativeHandle: Long) {

    private val sinks = ArrayList<CmmCallLogViewSinkUI>()

    fun registerSink(sink: CmmCallLogViewSinkUI) {
        if (!sinks.contains(sink)) {
            sinks.add(sink)
        }
    }

    fun unregisterSink(sink: CmmCallLogViewSinkUI) {
        sinks.remove(sink)
    }

    fun getAllCallLogs(): List<CallLogBean> = emptyList()

    /** Moves up to [count] more rows into the view; returns how many came. */
    fun loadNextPage(count: Int): Int = 0

    fun hasMoreWebData(): Boolean = false

    fun requestMoreWebData() {
        sinks.toList().forEach { it.OnRequestCallLogDataDone(null, REQUEST_FAILED) }
    }

    fun refresh() {
        sinks.toList().forEach { it.OnRequestRefreshDone(null, 0) }
    }

    fun containsCallId(callId: String?): Boolean = false

    private companion object {
        const val REQUEST_FAILED = 1
    }
}

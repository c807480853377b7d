package us.zoom.zphone.zpbx.history

import us.zoom.core.data.ListenerList
import us.zoom.core.helper.Logger2
import us.zoom.core.interfaces.IEventListener

/**
 * Where an open call log view of the phone engine reports to the screens: the call logs that came
 * into it (a page at the end or new calls on top, or single entries at their place), changed, left
 * or were all cleared, and the answers to its refresh and more-data requests.
 */
class CmmCallLogViewSinkUI private constructor() {

    private val listenerList = ListenerList()

    interface ICmmCallLogViewSinkUIListener : IEventListener {
        fun onRequestRefreshDone(reqId: String?, errorCode: Int)
        fun onRequestCallLogDataDone(reqId: String?, errorCode: Int)

        /** [order] 1: after the rows the view holds, 2: before them. */
        fun onCallLogViewAddInOrder(callLogList: List<CallLogBean>, order: Int)
        fun onCallLogViewAdd(callLogList: List<CallLogAddItem>)
        fun onCallLogViewUpdate(callLogList: List<CallLogBean>?)
        fun onCallLogViewDelete(callLogIdList: List<String>?)
        fun onCallLogViewClear()
    }

    /** A listener that takes none of the events; screens override the ones they want. */
    open class SimpleListener : ICmmCallLogViewSinkUIListener {
        override fun onRequestRefreshDone(reqId: String?, errorCode: Int) {}
        override fun onRequestCallLogDataDone(reqId: String?, errorCode: Int) {}
        override fun onCallLogViewAddInOrder(callLogList: List<CallLogBean>, order: Int) {}
        override fun onCallLogViewAdd(callLogList: List<CallLogAddItem>) {}
        override fun onCallLogViewUpdate(callLogList: List<CallLogBean>?) {}
        override fun onCallLogViewDelete(callLogIdList: List<String>?) {}
        override fun onCallLogViewClear() {}
    }

    fun addListener(listener: ICmmCallLogViewSinkUIListener?) {
        listenerList.add(listener)
    }

    fun removeListener(listener: ICmmCallLogViewSinkUIListener?) {
        listenerList.remove(listener)
    }

    private fun listeners(): List<ICmmCallLogViewSinkUIListener> =
        listenerList.getAll().filterIsInstance<ICmmCallLogViewSinkUIListener>()

    /** The engine's calls, one for each event of the view. */
    fun OnRequestRefreshDone(reqId: String?, errorCode: Int) {
        listeners().forEach { it.onRequestRefreshDone(reqId, errorCode) }
    }

    fun OnRequestCallLogDataDone(reqId: String?, errorCode: Int) {
        listeners().forEach { it.onRequestCallLogDataDone(reqId, errorCode) }
    }

    fun OnCallLogViewAddInOrder(callLogs: List<CmmCallLog>, order: Int) {
        Logger2.info(TAG, "OnCallLogViewAddInOrder, size: ${callLogs.size}, order: $order")
        val beans = callLogs.map { CallLogBean(it) }
        listeners().forEach { it.onCallLogViewAddInOrder(beans, order) }
    }

    /** [indexes] holds the place of each of [callLogs] in the view. */
    fun OnCallLogViewAdd(callLogs: List<CmmCallLog>, indexes: List<Int>) {
        val items = callLogs.mapIndexed { i, callLog -> CallLogAddItem(indexes[i], CallLogBean(callLog)) }
        listeners().forEach { it.onCallLogViewAdd(items) }
    }

    fun OnCallLogViewUpdate(callLogs: List<CmmCallLog>) {
        val beans = callLogs.map { CallLogBean(it) }
        listeners().forEach { it.onCallLogViewUpdate(beans) }
    }

    fun OnCallLogViewDelete(callLogIds: List<String>) {
        listeners().forEach { it.onCallLogViewDelete(callLogIds) }
    }

    fun OnCallLogViewClear() {
        listeners().forEach { it.onCallLogViewClear() }
    }

    companion object {
        private const val TAG = "CmmCallLogViewSinkUI"

        private val sharedInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CmmCallLogViewSinkUI() }

        @JvmStatic
        fun getInstance(): CmmCallLogViewSinkUI = sharedInstance
    }
}

package us.zoom.zphone.zpbx.history

/** A call log that came into an open call log view, at [index] among the view's call logs. */
class CallLogAddItem(private val index: Int, private val callLog: CallLogBean?) {

    fun getIndex(): Int = index

    fun getCallLog(): CallLogBean? = callLog
}

package us.zoom.zphone.zpbx

/**
 * A call of the user's line as the phone settings manager reports it: its line call id, the id of
 * the call on this device that carries it (none for a call on another device), the other side's
 * name, and the number and name of the line's owner that was called.
 */
class LineCallBean(
    private val lineCallId: String,
    private val callId: String?,
    val peerDisplayName: String,
    private val calleeNumber: String?,
    private val calleeName: String?,
) {
    fun getLineCallId(): String = lineCallId

    fun getCallId(): String? = callId

    fun getCalleeNumber(): String? = calleeNumber

    fun getCalleeName(): String? = calleeName
}

// Stand-in for the native phone engine's line call item (a call of the user's line; the engine is
// not part of this build): it holds what the engine reports of such a call. The settings manager
// hands one out for each call the call manager keeps (the user's own, on this device).
package us.zoom.zphone.zpbx.server

class CmmSIPLineCallItem(
    val callId: String?,
    val deviceType: Int,
    val callerName: String?,
    val callerNumber: String?,
    val isSwitching: Boolean,
    private val lineId: String? = null,
    private val conference: Boolean = false,
    private val active: Boolean = false,
    private val myCall: Boolean = false,
) {
    fun getLineId(): String? = lineId

    fun isConference(): Boolean = conference

    fun isActive(): Boolean = active

    fun isMyCall(): Boolean = myCall
}

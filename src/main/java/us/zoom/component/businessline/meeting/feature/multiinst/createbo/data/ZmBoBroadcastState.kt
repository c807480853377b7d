package us.zoom.component.businessline.meeting.feature.multiinst.createbo.data

/** The open rooms' broadcast row: whether its input shows, the message typed, and whether the host may broadcast. */
data class ZmBoBroadcastState(
    private val enabled: Boolean = false,
    private val message: String = "",
    private val available: Boolean = true,
) {
    fun isBroadcastEnabled(): Boolean = enabled

    fun broadcastMessage(): String = message

    fun isBroadcastAvailable(): Boolean = available
}

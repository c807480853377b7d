package us.zoom.zphone.zpsi.server

import com.belrozo.videobox.ptapp.PhoneProtos
import us.zoom.zphone.zpsi.CallHistory

/**
 * Turns call log entries back into the engine's message, to store them through the call log
 * service.
 */
object CallHistoryMgr {

    @JvmStatic
    fun toProto(history: CallHistory): PhoneProtos.CallHistoryProto =
        PhoneProtos.CallHistoryProto.newBuilder()
            .setId(history.id)
            .setType(history.type)
            .setNumber(history.number.orEmpty())
            .setName(history.name.orEmpty())
            .setTime(history.time)
            .setDirection(history.direction)
            .setState(history.state)
            .setBuddyJid(history.buddyJid.orEmpty())
            .setZoomDisplayName(history.zoomDisplayName.orEmpty())
            .build()
}

package us.zoom.component.sdk.meetingsdk.wrapper.confinst

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.scene.meeting.ConfInstInfoImpl

/**
 * The conference instance the user is in now: the sub conference (room) last joined or switched
 * to, else the default conference (type 8, room 0xFFFF).
 */
class ConfInstCache {

    @Volatile
    private var subConfInst: ConfInstInfo? = null

    fun getCurConfInst(): ConfInstInfo = subConfInst ?: ConfInstInfoImpl(8, 0xFFFF)

    /** A join, leave or switch begins: the last sub conference no longer holds. */
    fun reset() {
        subConfInst = null
    }

    fun update(confInstInfo: ConfInstInfo, roomID: Int) {
        subConfInst = ConfInstInfoImpl(confInstInfo.confInstType, roomID)
    }

    fun onLeave() {
        subConfInst = null
    }
}

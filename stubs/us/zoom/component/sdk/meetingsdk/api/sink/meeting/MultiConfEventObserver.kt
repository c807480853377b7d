/**
 * Stand-in for the meeting engine's API (no engine runs here): the events the engine's MultiConfEventObserver sink
 * passes on to its observers; an observer overrides the ones it needs. With no engine, none ever
 * fires.
 */
package us.zoom.component.sdk.meetingsdk.api.sink.meeting

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo

interface MultiConfEventObserver {
    fun onBeginJoinSub(confInstInfo: ConfInstInfo, nRoomID: Int, reason: Int, sponsorJoinIndex: Int) {}

    fun onBeginLeaveSub(confInstInfo: ConfInstInfo, nRoomID: Int, reason: Int, sponsorJoinIndex: Int) {}

    fun onBeginSwitchSub(confInstInfo: ConfInstInfo, newRoomID: Int, oldRoomID: Int, reason: Int, sponsorJoinIndex: Int) {}

    fun onJoinSub(confInstInfo: ConfInstInfo, nRoomID: Int, errorCode: Int) {}

    fun onLeaveSub(confInstInfo: ConfInstInfo, nRoomID: Int, errorCode: Int) {}

    fun onLocalStateChanged(confInstInfo: ConfInstInfo, hasOldState: Boolean, oldState: Int, newState: Int) {}

    fun onPrepareSubConfMaterial(confInstInfo: ConfInstInfo, nRoomID: Int) {}

    fun onSignDisclaimer(confInstInfo: ConfInstInfo, nRoomID: Int, reason: Int, sponsorJoinIndex: Int) {}

    fun onSubConfCreated(confInstInfo: ConfInstInfo, nRoomID: Int, isOK: Boolean, subInstHandle: Long) {}

    fun onSubConfDestroying(confInstInfo: ConfInstInfo, nRoomID: Int, subInstHandle: Long) {}

    fun onSwitchSub(confInstInfo: ConfInstInfo, nRoomID: Int, errorCode: Int) {}
}

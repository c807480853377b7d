/**
 * Stand-in for the meeting engine's API (no engine runs here): the events the engine's SignInterpretationObserver sink
 * passes on to its observers; an observer overrides the ones it needs. With no engine, none ever
 * fires.
 */
package us.zoom.component.sdk.meetingsdk.api.sink.interpretation

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo

interface SignInterpretationObserver {
    fun onSignLanguageInterpretationStatusChange(confInst: ConfInstInfo, oldStatus: Int, newStatus: Int) {}

    fun onBatchSignLanguageInterpreterAllowedToTalkStatusChanged(confInst: ConfInstInfo, userIDArray: LongArray, isAllowTalkArray: BooleanArray) {}

    fun onBatchSignLanguageInterpreterUserStatusChanged(confInst: ConfInstInfo, userIDArray: LongArray, optionsArray: LongArray) {}
}

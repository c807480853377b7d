/**
 * Stand-in for the meeting engine's API (no engine runs here): the events the engine's InterpretationObserver sink
 * passes on to its observers; an observer overrides the ones it needs. With no engine, none ever
 * fires.
 */
package us.zoom.component.sdk.meetingsdk.api.sink.interpretation

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo

interface InterpretationObserver {
    fun onInterpretationStart(info: ConfInstInfo) {}

    fun onInterpretationStop(info: ConfInstInfo) {}

    fun onInterpreterInfoChanged(info: ConfInstInfo, userID: Long, changeType: Int) {}

    fun onInterpreterListChanged(info: ConfInstInfo) {}

    fun onInterpreterListenLanChanged(info: ConfInstInfo, listenLanguage: Int) {}

    fun onParticipantActiveLanChanged(info: ConfInstInfo, userID: Long) {}

    fun onParticipantActiveLanInvalid(info: ConfInstInfo) {}
}

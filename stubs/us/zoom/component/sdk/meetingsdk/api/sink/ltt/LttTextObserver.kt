/**
 * Stand-in for the meeting engine's API (no engine runs here): the events the engine's LttTextObserver sink
 * passes on to its observers; an observer overrides the ones it needs. With no engine, none ever
 * fires.
 */
package us.zoom.component.sdk.meetingsdk.api.sink.ltt

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo

interface LttTextObserver {
    fun onSinkSub(confInstInfo: ConfInstInfo, language: Int, source: Int, success: Boolean) {}

    fun onStartLttRequestReceived(confInstInfo: ConfInstInfo, userFrom: Long, enableTranslation: Boolean) {}

    fun onStartLttRequestApproved(confInstInfo: ConfInstInfo) {}

    fun onSpeakingLanguageIncorrect(confInstInfo: ConfInstInfo, configuredLanguage: Int, potentialLanguage: Int) {}

    fun onMeetingSpeakingLanguageUpdated(confInstInfo: ConfInstInfo, newLanguage: Int, oldLanguage: Int) {}

    fun onAsrIdentifiedSpeakingLanguage(confInstInfo: ConfInstInfo, speakingLanguage: Int) {}

    fun OnLTTTextMessageReceived(confInstInfo: ConfInstInfo, contentArray: ByteArray, op: Int) {}

    fun onStatusUpdated(confInstInfo: ConfInstInfo, status: Int) {}

    fun onMeetingSpeakingLanguageUpdatedByUser(confInstInfo: ConfInstInfo, newLanguage: Int) {}
}

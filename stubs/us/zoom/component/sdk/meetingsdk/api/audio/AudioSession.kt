/**
 * Stand-in for the meeting engine's API (no engine runs here): the engine's AudioSession calls.
 */
package us.zoom.component.sdk.meetingsdk.api.audio

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo

interface AudioSession {
    /** Whether my audio is connected to the conference (computer audio or phone). */
    fun isAudioConnected(confInstInfo: ConfInstInfo): Boolean

    fun isMuted(confInstInfo: ConfInstInfo): Boolean

    fun setMuted(confInstInfo: ConfInstInfo, muted: Boolean)

    /** Connects my computer audio. */
    fun joinVoip(confInstInfo: ConfInstInfo)

    fun leaveAudio(confInstInfo: ConfInstInfo)

    /** Whether participants join the conference muted. */
    fun setMuteOnEntry(confInstInfo: ConfInstInfo, muteOnEntry: Boolean)
}

/**
 * Stand-in for the meeting engine's native AudioSession (no engine library is loaded here; no
 * meeting ever runs, so no audio connects; asks to join, leave, mute or set mute on entry go nowhere).
 */
package us.zoom.component.sdk.meetingsdk.jni.audio

import us.zoom.component.sdk.meetingsdk.api.audio.AudioSession
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo

class ZmAudioSessionNative : AudioSession {
    override fun isAudioConnected(confInstInfo: ConfInstInfo): Boolean = false

    override fun isMuted(confInstInfo: ConfInstInfo): Boolean = true

    override fun setMuted(confInstInfo: ConfInstInfo, muted: Boolean) {}

    override fun joinVoip(confInstInfo: ConfInstInfo) {}

    override fun leaveAudio(confInstInfo: ConfInstInfo) {}

    override fun setMuteOnEntry(confInstInfo: ConfInstInfo, muteOnEntry: Boolean) {}
}

/**
 * Stand-in for the meeting engine's audio manager (the native audio session, not part of this
 * build): no meeting audio runs, none is unmuted, and audio connects in no automatic way when a
 * meeting starts (mode 0; the engine's modes are 2, call me by phone, and 3, by the network's kind).
 * My audio in the current meeting, as the tool bar shows and switches it (connected or not, on
 * (unmuted) or off, joined or left), goes through the engine's audio session.
 */
package us.zoom.component.businessline.meeting.utils

import android.content.Context
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.component.sdk.meetingsdk.api.audio.AudioSession
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo

object AudioManager2 {

    val instance: AudioManager2
        get() = this

    /** Asks the meeting to unmute this user's audio (after a confirmation when asked): no audio runs here. */
    fun requestUnmuteState(needConfirm: Boolean) {}

    /** Prepares the audio session for the meeting's media player: there is none to prepare here. */
    fun initialize(context: Context) {}

    fun getAudioMode(): Int = 0

    private fun session(): AudioSession = MeetingSdkHolder.getInstance().getAudioController().audioSession

    private fun confInst(): ConfInstInfo = MeetingSdkHolder.getInstance().getConfInstController().getCurConfInst()

    fun isAudioConnected(): Boolean = session().isAudioConnected(confInst())

    fun isAudioOn(): Boolean = !session().isMuted(confInst())

    fun setAudioOn(on: Boolean) {
        session().setMuted(confInst(), !on)
    }

    fun joinAudio() {
        session().joinVoip(confInst())
    }

    fun leaveAudio() {
        session().leaveAudio(confInst())
    }
}

package us.zoom.component.businessline.meeting.utils

import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.component.sdk.meetingsdk.api.audio.AudioSession
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo

/**
 * My audio in the current meeting, as the tool bar shows and switches it: connected or not, on
 * (unmuted) or off, joined or left, through the engine's audio session.
 */
object AudioManager2 {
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

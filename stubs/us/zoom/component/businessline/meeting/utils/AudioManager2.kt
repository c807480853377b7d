/**
 * Stand-in for the meeting engine's audio manager (the native audio session, not part of this
 * build): no meeting audio runs, and audio connects in no automatic way when a meeting starts
 * (mode 0; the engine's modes are 2, call me by phone, and 3, by the network's kind).
 */
package us.zoom.component.businessline.meeting.utils

import android.content.Context

object AudioManager2 {

    /** Prepares the audio session for the meeting's media player: there is none to prepare here. */
    fun initialize(context: Context) {}

    fun getAudioMode(): Int = 0
}

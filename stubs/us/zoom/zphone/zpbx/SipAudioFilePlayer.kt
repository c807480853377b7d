// Stand-in for the native phone engine's audio file player (the engine is not part of this build):
// it streams a voicemail from the address the engine gives, decrypting it with the voicemail's key.
// Here nothing plays: it is never playing or paused, and it reports nothing to its listeners, so
// it keeps none.
package us.zoom.zphone.zpbx

import us.zoom.zphone.server.ISIPAudioFilePlayerEventSinkListenerUI

class SipAudioFilePlayer private constructor() {

    @Suppress("UNUSED_PARAMETER")
    fun addListener(listener: ISIPAudioFilePlayerEventSinkListenerUI.IAudioFilePlayerListener) {}

    @Suppress("UNUSED_PARAMETER")
    fun removeListener(listener: ISIPAudioFilePlayerEventSinkListenerUI.IAudioFilePlayerListener) {}

    @Suppress("UNUSED_PARAMETER")
    fun play(uri: String, key: String, extra: String) {}

    fun isPlaying(): Boolean = false

    fun isPaused(): Boolean = false

    /** Whether playing went on; nothing is paused here. */
    fun resume(): Boolean = false

    fun pause() {}

    fun stop() {}

    fun release() {}

    /** Where the player is, in seconds. */
    fun getCurrentPosition(): Int = 0

    companion object {
        private val sharedInstance by lazy { SipAudioFilePlayer() }

        @JvmStatic
        fun getInstance(): SipAudioFilePlayer = sharedInstance
    }
}

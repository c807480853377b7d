package us.zoom.zphone.server

import us.zoom.core.interfaces.IEventListener

/**
 * What the phone engine's audio file player reports while it plays a voicemail from its address:
 * how far it is (ms), a change of its status (2 loading, 3 playing, 4 paused, 5-7 failed, with the
 * error code) and the end of the file.
 */
class ISIPAudioFilePlayerEventSinkListenerUI private constructor() {

    interface IAudioFilePlayerListener : IEventListener {
        fun onPlayProgressChanged(currentPosition: Int)
        fun onPlayStatusChanged(status: Int, errorCode: Int)
        fun onPlayCompleted()
    }

    /** Every method is a no-op, so a listener overrides only the events it needs. */
    open class SimpleAudioFilePlayerListener : IAudioFilePlayerListener {
        override fun onPlayProgressChanged(currentPosition: Int) {}
        override fun onPlayStatusChanged(status: Int, errorCode: Int) {}
        override fun onPlayCompleted() {}
    }
}

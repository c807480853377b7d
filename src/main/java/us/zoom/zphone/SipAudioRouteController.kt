package us.zoom.zphone

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import java.util.concurrent.CopyOnWriteArrayList
import us.zoom.core.helper.AppContextHelper

/**
 * The audio route that the phone's own players and recorders share outside a call: the first
 * [setAudioRoute] takes the audio focus for them (the caller puts the output on the speaker,
 * headset or Bluetooth itself), [restoreAudioRoute] gives it back. Its listeners hear each gain
 * or loss of that focus.
 */
class SipAudioRouteController private constructor() {

    fun interface AudioFocusListener {
        fun onAudioFocusChange(gain: Boolean)
    }

    private val focusListeners = CopyOnWriteArrayList<AudioFocusListener>()
    private var focusRequest: AudioFocusRequest? = null

    private val focusChangeListener = AudioManager.OnAudioFocusChangeListener { change ->
        val gain = change == AudioManager.AUDIOFOCUS_GAIN
        for (listener in focusListeners) {
            listener.onAudioFocusChange(gain)
        }
    }

    /** Takes the audio focus for the route's user [source] (0: the voice-sample recording, 3: the chat voicemail card). */
    fun setAudioRoute(source: Int) {
        if (focusRequest != null) {
            return
        }
        val audioManager = audioManager() ?: return
        val request = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
            )
            .setOnAudioFocusChangeListener(focusChangeListener)
            .build()
        if (audioManager.requestAudioFocus(request) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            focusRequest = request
        }
    }

    /** Gives the audio focus back, if the route holds it. */
    fun restoreAudioRoute() {
        val request = focusRequest ?: return
        focusRequest = null
        audioManager()?.abandonAudioFocusRequest(request)
    }

    fun addAudioFocusListener(listener: AudioFocusListener) {
        focusListeners.addIfAbsent(listener)
    }

    fun removeAudioFocusListener(listener: AudioFocusListener) {
        focusListeners.remove(listener)
    }

    private fun audioManager(): AudioManager? =
        AppContextHelper.getAppContext()?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager

    companion object {
        private val sharedInstance by lazy { SipAudioRouteController() }

        @JvmStatic
        fun getInstance(): SipAudioRouteController = sharedInstance
    }
}

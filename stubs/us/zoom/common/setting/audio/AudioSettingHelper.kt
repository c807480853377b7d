// Stand-in for the client's audio settings over the native audio engine (the engine is not part
// of this build): the engine maps its audio device ids to Android's, records the voice sample and
// learns the speaker from it; without it no mapping is known and no recording is made. It keeps
// the audio profile that is set; whether the device and the account allow audio isolation is the
// engine's answer, no here unless a test (the engine's side) says yes.
package us.zoom.common.setting.audio

import android.content.Context

class AudioSettingHelper private constructor() {

    /** The Android form of the engine's audio device [guid]; null, as no device is mapped here. */
    fun toAndroidGuid(guid: String?): String? = null

    /** Starts recording the voice sample; no engine records here. */
    fun startRecord(context: Context) {
    }

    /** Stops the recording; true when a sample was recorded (never, without the engine). */
    fun stopRecord(): Boolean = false

    /** Learns the speaker from the recorded sample; false, as no engine runs it. */
    fun startSpeakerEmbedding(): Boolean = false

    /** The engine's devices for the output [deviceType] (0 speaker, 2 wired, 3 Bluetooth); none here. */
    fun getAudioDevice(context: Context, deviceType: Int): Array<String> = emptyArray()

    /** Makes [device] the engine's current audio device; no engine holds one here. */
    fun setCurrentAudioDevice(device: String) {
    }

    private var audioProfile: AudioProfileResult? = null

    /** Whether this device can isolate the user's voice (audio isolation, PAI). */
    var isPAISupported = false

    /** Whether the account may use audio isolation. */
    var isPAIAllowed = false

    /** The audio profile in use: the last one set, none before. */
    fun getAudioProfileResult(): AudioProfileResult? = audioProfile

    /** Makes [profile] the audio profile in use (1 auto noise suppression, 2 original sound, 4 audio isolation). */
    fun setAudioProfile(profile: Int) {
        audioProfile = AudioProfileResult(profile, false)
    }

    /** Whether no more voice samples may be saved; none is saved here. */
    fun isPAICapReached(): Boolean = false

    /** Whether a voice sample is saved; no engine records one here. */
    fun hasPAIRecord(): Boolean = false

    /** Deletes the saved voice sample; false, as none is saved here. */
    fun deletePAIRecord(): Boolean = false

    companion object {
        private val sharedInstance by lazy { AudioSettingHelper() }

        @JvmStatic
        fun getInstance(): AudioSettingHelper = sharedInstance
    }
}

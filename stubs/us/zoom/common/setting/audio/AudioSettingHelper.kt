// Stand-in for the client's audio settings over the native audio engine (the engine is not part
// of this build): the engine maps its audio device ids to Android's, records the voice sample and
// learns the speaker from it; without it no mapping is known and no recording is made.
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

    companion object {
        private val sharedInstance by lazy { AudioSettingHelper() }

        @JvmStatic
        fun getInstance(): AudioSettingHelper = sharedInstance
    }
}

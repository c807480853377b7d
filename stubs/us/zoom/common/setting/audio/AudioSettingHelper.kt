// Stand-in for the client's audio settings over the native audio engine (the engine is not part
// of this build): the engine maps its audio device ids to Android's; without it no mapping is
// known.
package us.zoom.common.setting.audio

class AudioSettingHelper private constructor() {

    /** The Android form of the engine's audio device [guid]; null, as no device is mapped here. */
    fun toAndroidGuid(guid: String?): String? = null

    companion object {
        private val sharedInstance by lazy { AudioSettingHelper() }

        @JvmStatic
        fun getInstance(): AudioSettingHelper = sharedInstance
    }
}

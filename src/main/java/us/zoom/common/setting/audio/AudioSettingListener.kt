package us.zoom.common.setting.audio

/** The audio engine's setting events, as [AudioSettingCallback] hands them to its observers. */
interface AudioSettingListener {
    /** The manual speaker embedding (voice sample) finished: [success] or not. */
    fun onManualSpkEmbStatusChanged(success: Boolean)

    /** The speaker was switched on or off. */
    fun onSpkEnableChanged(currentEnable: Boolean)
}

package us.zoom.feature.videoeffects.api

/**
 * Told by the meeting of the video-effects events of its main conference instance: the biometric
 * disclaimer prompt, face-attribute status, 3D-avatar and face-makeup downloads, and the default
 * camera's check. A listener overrides the ones it needs.
 */
interface VideoEffectsCallback {
    fun onNeedPromptBiometricDisclaimer() {}

    fun onVideoFaceAttributeStatusChanged(status: Int) {}

    fun onCustom3DAvatarElementDownloaded(result: Boolean, type: Int, index: Int, category: Int) {}

    fun onCustom3DAvatarAllElementsInAvatarDownloaded(result: Boolean, type: Int, index: Int) {}

    fun onCustom3DAvatarAllElementsInDefaultComponentDownloaded(result: Boolean) {}

    fun onFaceMakeupDataDownloaded(result: Boolean, type: Int, index: Int, category: Int) {}

    fun onCameraDefaultChecked() {}
}

package us.zoom.component.features.joinflow.videopreview.api

/**
 * Told by the meeting while the video preview shows: a setting changed, the camera list changed,
 * the preset audio or video status changed, the GPU information came, a temporary virtual
 * background's download status changed, or one's own video was rotated.
 */
interface VideoPreviewObserver {
    fun onSettingStatusChanged(settingOption: Int)

    fun onCameraListUpdated()

    fun onPresetAudioStatusChanged()

    fun onPresetVideoStatusChanged()

    fun onGPUInfoObtained()

    fun onDownLoadTempVBStatus(status: Int)

    fun onMyVideoRotationChanged(action: Int)
}

/**
 * Stand-in for the meeting engine's API (no engine runs here): the events the engine's ShareSink sink
 * passes on to its observers; an observer overrides the ones it needs. With no engine, none ever
 * fires.
 */
package us.zoom.component.sdk.meetingsdk.api.sink.share

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo

interface ShareSink {
    fun OnCaptureShareFailed(confInstInfoArg: ConfInstInfo, sharePortId: String) {}

    fun OnDeclineRemoteControlResponseReceived(confInstInfoArg: ConfInstInfo, shareSourceId: Long) {}

    fun OnEnterRemoteControllingStatus(confInstInfoArg: ConfInstInfo, shareSourceId: Long) {}

    fun OnFirstFrameReceived(confInstInfoArg: ConfInstInfo, shareSourceId: Long) {}

    fun OnGotRemoteControlPrivilege(confInstInfoArg: ConfInstInfo, shareSourceId: Long) {}

    fun OnLeaveRemoteControllingStatus(confInstInfoArg: ConfInstInfo, shareSourceId: Long) {}

    fun OnLostRemoteControlPrivilege(confInstInfoArg: ConfInstInfo, shareSourceId: Long) {}

    fun OnNewShareSourceViewable(confInstInfoArg: ConfInstInfo, shareSourceId: Long) {}

    fun OnPTStartAppShare(confInstInfoArg: ConfInstInfo, app: String, vendor: String, previewUrl: String, fromDeepLink: Boolean) {}

    fun OnPresenterLayoutChanged(confInstInfoArg: ConfInstInfo, shareSourceId: Long) {}

    fun OnRemoteControlPrivilegeChanged(confInstInfoArg: ConfInstInfo, shareSourceId: Long, newControlUserId: Long) {}

    fun OnRemoteControlRequestReceived(confInstInfoArg: ConfInstInfo, shareSourceId: Long, requestuserId: Long) {}

    fun OnRemoteControllingStatusChanged(confInstInfoArg: ConfInstInfo, shareSourceId: Long, newControlUserId: Long) {}

    fun OnRequestedToStartShareDesktopForProctoringMode(confInstInfoArg: ConfInstInfo, senderId: Long) {}

    fun OnShareCapturerStatusChanged(confInstInfoArg: ConfInstInfo, sharePortId: String, msg: Int, reason: Int, dwData: Int) {}

    fun OnShareContentFlashDetected(confInstInfoArg: ConfInstInfo, shareSourceId: Long) {}

    fun OnShareContentSizeChanged(confInstInfoArg: ConfInstInfo, shareSourceId: Long) {}

    fun OnShareSessionCompleted(confInstInfoArg: ConfInstInfo) {}

    fun OnShareSettingTypeChanged(confInstInfoArg: ConfInstInfo, type: Int) {}

    fun OnShareSourceAnnotationSupportPropertyChanged(confInstInfoArg: ConfInstInfo, shareSourceId: Long, supportAnnotate: Boolean) {}

    fun OnShareSourceAudioSharingPropertyChanged(confInstInfoArg: ConfInstInfo, shareSourceId: Long, audioMuted: Boolean) {}

    fun OnShareSourceClosed(confInstInfoArg: ConfInstInfo, shareSourceId: Long) {}

    fun OnShareSourceContentTypeChanged(confInstInfoArg: ConfInstInfo, shareSourceId: Long, contentType: Int) {}

    fun OnShareSourceRemoteControlSupportPropertyChanged(confInstInfoArg: ConfInstInfo, shareSourceId: Long, supportRemoteContorl: Boolean) {}

    fun OnShareSourceSendStatusChanged(confInstInfoArg: ConfInstInfo, shareSourceId: Long, paused: Boolean) {}

    fun OnShareSourceToBORoomsStatusChanged(confInstInfoArg: ConfInstInfo, shareSourceId: Long, toBoRooms: Boolean) {}

    fun OnShareSourceVideoSharingPropertyChanged(confInstInfoArg: ConfInstInfo, shareSourceId: Long, enableVideoSharing: Boolean) {}

    fun OnShareSpotlightChanged(confInstInfoArg: ConfInstInfo, shareSourceId: Long) {}

    fun OnShareToBORoomsAvailableStatusChanged(confInstInfoArg: ConfInstInfo, avaliable: Boolean) {}

    fun OnSharerScreensParamUpdated(confInstInfoArg: ConfInstInfo, shareSourceId: Long) {}

    fun OnStartReceivingShareContent(confInstInfoArg: ConfInstInfo, shareSourceId: Long) {}

    fun OnStartSendShare(confInstInfoArg: ConfInstInfo, sharePortId: String, shareSourceId: Long) {}

    fun OnStartSendShareFailed(confInstInfoArg: ConfInstInfo, sharePortId: String) {}

    fun OnStartViewPureComputerAudio(confInstInfoArg: ConfInstInfo, shareSourceId: Long) {}

    fun OnStopSendShare(confInstInfoArg: ConfInstInfo, sharePortId: String) {}

    fun OnStopViewPureComputerAudio(confInstInfoArg: ConfInstInfo, shareSourceId: Long) {}
}

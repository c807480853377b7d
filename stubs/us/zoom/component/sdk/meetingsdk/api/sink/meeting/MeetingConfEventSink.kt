/**
 * Stand-in for the meeting engine's API (no engine runs here): the events the engine's MeetingConfEventSink sink
 * passes on to its observers; an observer overrides the ones it needs. With no engine, none ever
 * fires.
 */
package us.zoom.component.sdk.meetingsdk.api.sink.meeting

import com.belrozo.videobox.confapp.ConfAppProtos
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo

interface MeetingConfEventSink {
    fun DownloadResourceFileDone(confInstInfo: ConfInstInfo, success: Boolean, requestID: String, savedPath: String) {}

    fun DownloadResourceFileProgress(confInstInfo: ConfInstInfo, requestID: String, complete: Double, total: Double) {}

    fun NotifyCallTimeout(confInstInfo: ConfInstInfo) {}

    fun NotifyChatMessageReceived(confInstInfo: ConfInstInfo, isSelfSend: Boolean, msgID: String, sender: Long, senderDisplayName: String, receiver: Long, receiverDisplayName: String, content: String, time: Long) {}

    fun NotifyClosedCaptionMessageReceived(confInstInfo: ConfInstInfo, msgId: String, content: String, time: Long) {}

    fun NotifyLiveTranscriptionClosedCaptionMessageReceived(confInstInfo: ConfInstInfo, message: ConfAppProtos.CCMessage?, type: Int) {}

    fun NotifyRealtimeClosedCaptionMessageReceived(confInstInfo: ConfInstInfo, content: String) {}

    fun NotifyWaitingRoomVideoDownloadProgress(confInstInfo: ConfInstInfo, percentage: Int) {}

    fun OnActivateCTAItemListChanged(confInstInfo: ConfInstInfo, newActiveItemsBytes: ByteArray, newDeactiveItemsBytes: ByteArray) {}

    fun OnActivateDocumentItemListChanged(confInstInfo: ConfInstInfo, activeItemsBytes: ByteArray) {}

    fun OnActivateSpeakerItemListChanged(confInstInfo: ConfInstInfo, activeItemsBytes: ByteArray) {}

    fun OnAnnotationDrawStart(confInstInfo: ConfInstInfo) {}

    fun OnAnnotationPageChanged(confInstInfo: ConfInstInfo, renderInfo: Long, curPageIndex: Int, totalPageNum: Int, pageOp: Int, pageID: Int) {}

    fun OnAnnotationShutDown(confInstInfo: ConfInstInfo, renderInfo: Long) {}

    fun OnAnnotationStartedUp(confInstInfo: ConfInstInfo, isMyselfAnnotation: Boolean, renderInfo: Long, shareSourceId: Long) {}

    fun OnBacksplashDownloadResult(confInstInfo: ConfInstInfo, success: Boolean) {}

    fun OnBatchUserStatusChanged(confInstInfo: ConfInstInfo, userCMD: Int, userIDArray: LongArray, uniqueUserIDArray: LongArray, userActionArray: IntArray, isMyselfArray: BooleanArray) {}

    fun OnCMARegionStatusChanged(confInstInfo: ConfInstInfo, region: String, status: Int) {}

    fun OnChangeWebinarRoleReceive(confInstInfo: ConfInstInfo, isPromote: Boolean) {}

    fun OnChatMessageDeleted(confInstInfo: ConfInstInfo, msgID: String, deleteBy: Int) {}

    fun OnCheckCMRPrivilege(confInstInfo: ConfInstInfo, result: Int, hasCMREdit: Boolean, detailLink: String, isOverUsed: Boolean, latestOverusedDate: Long, gracePeriodDate: Long) {}

    fun OnCheckIfMeBelongsToSession(confInstInfo: ConfInstInfo, isBelongTo: Boolean, sessionID: String, isNewSession: Boolean) {}

    fun OnClinicalNoteStatusChanged(confInstInfo: ConfInstInfo, instanceId: Long, sessionId: String, noticeId: String, status: Int, controlReason: Int) {}

    fun OnCommonDiclaimerReceived(confInstInfo: ConfInstInfo, contentBytes: ByteArray) {}

    fun OnCommonNoticeDeleted(confInstInfo: ConfInstInfo, contentBytes: ByteArray) {}

    fun OnConfirmMultiVanityURLs(confInstInfo: ConfInstInfo) {}

    fun OnConfirmUnreliableVanityURL(confInstInfo: ConfInstInfo) {}

    fun onConfStatusChanged(confInstInfo: ConfInstInfo, eStatus: Int) {}

    fun OnConfStatusChanged(confInstInfo: ConfInstInfo, cmd: Int, ret: Long) {}

    fun OnConnectingMMR(confInstInfo: ConfInstInfo) {}

    fun onConfCmdResult(confInstInfo: ConfInstInfo, cmd: Int, ret: Int) {}

    fun onConfInstReleased(confInstInfo: ConfInstInfo) {}

    fun OnCustom3DAvatarAllElementsInAvatarDownloaded(confInstInfo: ConfInstInfo, result: Boolean, type: Int, index: Int) {}

    fun OnCustom3DAvatarAllElementsInDefaultComponentDownloaded(confInstInfo: ConfInstInfo, result: Boolean) {}

    fun OnCustom3DAvatarDataUpdated(confInstInfo: ConfInstInfo) {}

    fun OnCustom3DAvatarElementDataUpdated(confInstInfo: ConfInstInfo) {}

    fun OnCustom3DAvatarElementDownloaded(confInstInfo: ConfInstInfo, result: Boolean, type: Int, index: Int, category: Int) {}

    fun OnCustom3DAvatarElementThumbDownloaded(confInstInfo: ConfInstInfo, type: Int, index: Int, category: Int) {}

    fun OnDeviceStatusChanged(confInstInfo: ConfInstInfo, cmd: Int, ret: Int) {}

    fun OnDownLoadTempVBStatus(confInstInfo: ConfInstInfo, status: Int) {}

    fun OnEmojiReactionReceived(confInstInfo: ConfInstInfo, senderID: Long, emojiContent: String, emojiType: Int) {}

    fun OnEmojiReactionReceivedInWebinar(confInstInfo: ConfInstInfo, emojis: Array<out String>, counts: IntArray, reactionCategory: IntArray) {}

    fun OnFaceMakeupDataDownloaded(confInstInfo: ConfInstInfo, result: Boolean, type: Int, index: Int, category: Int) {}

    fun OnGalleryPlusTransparencyChanged(confInstInfo: ConfInstInfo, senderId: Long, transparency: Int) {}

    fun OnGalleryPlusWallpaperChanged(confInstInfo: ConfInstInfo, senderId: Long, wallPaperId: String) {}

    fun OnGetPtUserZappStatus(confInstInfo: ConfInstInfo, state: Int) {}

    fun OnHostBindTelNotification(confInstInfo: ConfInstInfo, operatorUserID: Long, boundUserID: Long, isBound: Boolean) {}

    fun OnIdpVerifyResult(confInstInfo: ConfInstInfo, userID: Long, verifyError: Int) {}

    fun OnIndicatorAppStatusUpdated(confInstInfo: ConfInstInfo, contentBytes: ByteArray) {}

    fun OnIndicatorTabDeleted(confInstInfo: ConfInstInfo, tabID: String) {}

    fun OnIndicatorTabReceived(confInstInfo: ConfInstInfo, contentBytes: ByteArray) {}

    fun OnJumpToExternalURL(confInstInfo: ConfInstInfo, externalURL: String) {}

    fun OnLaunchConfParamReady(confInstInfo: ConfInstInfo) {}

    fun OnLeaveCompanionModeReqReceived(confInstInfo: ConfInstInfo, senderID: Long) {}

    fun OnLeaveCompanionModeRspReceived(confInstInfo: ConfInstInfo, isAgree: Boolean, senderID: Long) {}

    fun OnLeavingSilentModeStatusChanged(confInstInfo: ConfInstInfo, userID: Long, isLeavingSilentMode: Boolean) {}

    fun OnLocalRecordPermissionReqReceived(confInstInfo: ConfInstInfo, requestID: String, senderID: Long) {}

    fun OnLoginSuccess(confInstInfo: ConfInstInfo, type: Int) {}

    fun OnMsgAppInit(confInstInfo: ConfInstInfo) {}

    fun OnMyAudioLevelChanged(confInstInfo: ConfInstInfo, level: Int, isMic: Boolean) {}

    fun OnMyRosterCompleted(confInstInfo: ConfInstInfo) {}

    fun OnMyVideoDeviceRunStarted(confInstInfo: ConfInstInfo, renderInfo: Long, eRunType: Int, deviceID: String) {}

    fun OnNeedPromptBiometricDisclaimer(confInstInfo: ConfInstInfo) {}

    fun OnPTAskToLeave(confInstInfo: ConfInstInfo, reason: Int) {}

    fun OnPTInvitationSent(confInstInfo: ConfInstInfo, name: String) {}

    fun OnPTInviteRoomSystemResult(confInstInfo: ConfInstInfo, result: Boolean, name: String, ip: String, e164num: String, type: Int, encryptedType: Int) {}

    fun OnPbxCompliantMeetingCallStatusChanged(confInstInfo: ConfInstInfo, status: Int) {}

    fun OnPresetAudioStatusChanged(confInstInfo: ConfInstInfo) {}

    fun OnPresetVideoStatusChanged(confInstInfo: ConfInstInfo) {}

    fun OnProctoringModeContextChanged(confInstInfo: ConfInstInfo, contextBytes: ByteArray) {}

    fun OnPromoteConfirmReceive(confInstInfo: ConfInstInfo, agree: Boolean, userID: Long) {}

    fun OnQueryRequestResponseReceived(confInstInfo: ConfInstInfo, isTimeOut: Boolean, answerContent: String, timestamp: Long, errorMsg: String, errorCode: Int, reqId: String) {}

    fun OnQuerySwitchStatusChanged(confInstInfo: ConfInstInfo, enable: Boolean) {}

    fun OnReceiveChangeQueryPrivilegeSettingReqMsg(confInstInfo: ConfInstInfo, reqId: String, senderID: Long, expectSetting: Int) {}

    fun OnReceiveChangeQueryPrivilegeSettingRspMsg(confInstInfo: ConfInstInfo, timeout: Boolean, decline: Boolean) {}

    fun OnReceiveLiveURL(confInstInfo: ConfInstInfo, liveURL: String) {}

    fun OnReceiveRequestToEnableAICMsg(confInstInfo: ConfInstInfo, senderID: Long, aicOption: Long) {}

    fun OnReceiveRequestToEnableQueryMsg(confInstInfo: ConfInstInfo, senderID: Long) {}

    fun OnReceiveRequestToEnableSummaryMsg(confInstInfo: ConfInstInfo, senderID: Long) {}

    fun OnReceiveRequestToStartQueryMsg(confInstInfo: ConfInstInfo, reqId: String, senderID: Long) {}

    fun OnReceiveRequestToStartSummaryMsg(confInstInfo: ConfInstInfo, requestID: String, senderID: Long) {}

    fun OnReceiveStartQueryResponseMsg(confInstInfo: ConfInstInfo, timeout: Boolean, agree: Boolean) {}

    fun OnReceiveStartSummaryRspMsg(confInstInfo: ConfInstInfo, isTimeout: Boolean, isDecline: Boolean) {}

    fun OnReceiveSwitchAICRequestMsg(confInstInfo: ConfInstInfo, requestID: String, senderID: Long, aicOption: Long, switchAction: Int) {}

    fun OnReceiveSwitchAICResponseMsg(confInstInfo: ConfInstInfo, isTimeout: Boolean, isAgree: Boolean, switchAction: Int) {}

    fun OnReceiveSwitchClinicalNoteRequestMsg(confInstInfo: ConfInstInfo, reqId: String, senderId: Long, switchAction: Int) {}

    fun OnReceiveSwitchClinicalNoteResponseMsg(confInstInfo: ConfInstInfo, isTimeOut: Boolean, isDecline: Boolean, switchAction: Int) {}

    fun OnRecvCTAUpdateMessage(confInstInfo: ConfInstInfo, ctaID: String, updateAction: Int) {}

    fun OnRecvDocumentUpdateMessage(confInstInfo: ConfInstInfo, docID: String, updateAction: Int) {}

    fun OnRecvMoveGRConfirm(confInstInfo: ConfInstInfo, action: Int, isOK: Boolean) {}

    fun OnRecvMoveGRIndication(confInstInfo: ConfInstInfo, sponsorUserID: Long, action: Int) {}

    fun OnRecvSpeakerUpdateMessage(confInstInfo: ConfInstInfo, speakerID: String, updateAction: Int) {}

    fun OnReqDeleteAICompanionAssetsResuleReceived(confInstInfo: ConfInstInfo, action: Long, success: Boolean) {}

    fun OnRequestCTAUrlResult(confInstInfo: ConfInstInfo, success: Boolean, destURL: String) {}

    fun OnRequestLocalLiveStreamPrivilegeReceived(confInstInfo: ConfInstInfo, paramBytes: ByteArray) {}

    fun OnRequestPassword(confInstInfo: ConfInstInfo) {}

    fun OnRequestRealNameAuthSMS(confInstInfo: ConfInstInfo, requestID: String, result: Int) {}

    fun OnRequestResourceUrlResult(confInstInfo: ConfInstInfo, success: Boolean, destURL: String) {}

    fun OnRequestUserConfirm(confInstInfo: ConfInstInfo) {}

    fun OnRequestWaitingForHost(confInstInfo: ConfInstInfo) {}

    fun OnSessionBrandingAppearanceInfoResult(confInstInfo: ConfInstInfo, success: Boolean) {}

    fun OnSetSessionBrandingAppearanceResult(confInstInfo: ConfInstInfo, success: Boolean) {}

    fun OnSettingStatusChanged(confInstInfo: ConfInstInfo, settingOption: Int) {}

    fun OnShareMeetingChatInfoChanged(confInstInfo: ConfInstInfo) {}

    fun OnShareMeetingChatStart(confInstInfo: ConfInstInfo) {}

    fun OnShareMeetingChatStop(confInstInfo: ConfInstInfo) {}

    fun OnShareRenderEvent(confInstInfo: ConfInstInfo, type: Int, sourceId: Long) {}

    fun OnSimuliveMasterVideoPlayerChanged(confInstInfo: ConfInstInfo, oriJoinIndex: Int, nowJoinIndex: Int) {}

    fun OnSimuliveWebinarAutoReplyStatusChanged(confInstInfo: ConfInstInfo, isAutoReply: Boolean, replyText: String) {}

    fun OnStartCMRRequestReceived(confInstInfo: ConfInstInfo, requestID: String, senderID: Long) {}

    fun OnStartCMRRequestResponseReceived(confInstInfo: ConfInstInfo, isTimeout: Boolean, isDecline: Boolean) {}

    fun OnStartLiveTranscriptRequestReceived(confInstInfo: ConfInstInfo, fromUserID: Long, isAnonymous: Boolean) {}

    fun OnSummaryFeatureOnStatusChanged(confInstInfo: ConfInstInfo, summaryEnabled: Boolean) {}

    fun OnSuspendMeetingReceived(confInstInfo: ConfInstInfo, senderID: Long, suspendFeatures: Long) {}

    fun OnToastStatusUpdated(confInstInfo: ConfInstInfo, contentBytes: ByteArray) {}

    fun OnToggleZappFeature(confInstInfo: ConfInstInfo, state: Int) {}

    fun OnUpgradeThisFreeMeeting(confInstInfo: ConfInstInfo, result: Int) {}

    fun OnUserConfirmRecoverMeeting(confInstInfo: ConfInstInfo, title: String, description: String) {}

    fun OnUserConfirmStartArchive(confInstInfo: ConfInstInfo, title: String, description: String) {}

    fun OnUserConfirmTosPrivacy(confInstInfo: ConfInstInfo, title: String, description: String) {}

    fun OnUserStatusChanged(confInstInfo: ConfInstInfo, cmd: Int, userID: Long, userAction: Int, isMyself: Boolean) {}

    fun OnVerifyMeetingInfo(confInstInfo: ConfInstInfo, type: Int) {}

    fun OnVerifyMeetingInfoResult(confInstInfo: ConfInstInfo, type: Int, result: Int) {}

    fun OnVerifyMyGuestRoleResult(confInstInfo: ConfInstInfo, isSuccess: Boolean, isGuest: Boolean) {}

    fun OnVerifyPasswordResult(confInstInfo: ConfInstInfo, success: Boolean) {}

    fun OnVideoFECCCmd(confInstInfo: ConfInstInfo, command: Int, commander: Long, executive: Long, receiver: Long, cameraIndex: Long, reason: Int, userInfo: Long) {}

    fun OnVideoFECCGroupChanged(confInstInfo: ConfInstInfo, isControlled: Boolean, isAdded: Boolean, userID: Long, isSuccess: Boolean, error: Int) {}

    fun OnVideoFaceAttributeStatusChanged(confInstInfo: ConfInstInfo, status: Int) {}

    fun OnVideoLayoutDownload(confInstInfo: ConfInstInfo, layoutID: String, xmlPath: String, retCode: Int, progress: Int) {}

    fun OnVideoRenderEvent(confInstInfo: ConfInstInfo, type: Int, userID: Long) {}

    fun OnWaitingRoomPresetAudioStatusChanged(confInstInfo: ConfInstInfo) {}

    fun OnWaitingRoomPresetVideoStatusChanged(confInstInfo: ConfInstInfo) {}

    fun onWaitingRoomVideoReady(confInstInfo: ConfInstInfo) {}

    fun OnWebinarLiteRegRequired(confInstInfo: ConfInstInfo) {}

    fun OnWebinarNeedInputScreenName(confInstInfo: ConfInstInfo) {}

    fun OnWebinarNeedRegister(confInstInfo: ConfInstInfo, needApproval: Boolean) {}

    fun OnZoomStreamingServiceSwitchChanged(confInstInfo: ConfInstInfo, isNewSwitch: Boolean) {}
}

/*
 * Drives a pre-meeting video preview page: it reads meeting and user data from a VideoPreviewApi
 * into StateFlows that the page observes, and it passes camera, audio and permission actions to a
 * ZmAVPreviewBizHandler. Page settings, the user name tag and the virtual background download
 * panel each sit in their own MutableStateFlow, and every change replaces the whole value with a
 * copy. onActivate registers the controller with the observer dispatcher and sets up the preview,
 * and onClear undoes both. Observer callbacks from the api then refresh the preview status, the
 * rotation, the camera list or the download panel.
 */
package us.zoom.component.features.joinflow.videopreview.controller

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.belrozo.videobox.confapp.CmmUserNameTag

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController
import us.zoom.component.features.joinflow.JoinFlowRegistry
import us.zoom.component.features.joinflow.avpreview.ZmAVPreviewBizHandler
import us.zoom.component.features.joinflow.avpreview.data.AVPreviewUIState
import us.zoom.component.features.joinflow.avpreview.ui.AvPreviewUiEvent
import us.zoom.component.features.joinflow.videopreview.api.VideoPreviewApi
import us.zoom.component.features.joinflow.videopreview.api.VideoPreviewObserver
import us.zoom.component.sdk.meetingsdk.sink.ObserverDispatcher
import us.zoom.component.features.joinflow.videopreview.data.VBDownloadUIState
import us.zoom.component.features.joinflow.videopreview.data.VideoPreviewUiConfig
import us.zoom.core.helper.Logger2
import us.zoom.libtools.storage.PreferenceUtil
import us.zoom.videomeetings.R

class ZmVideoPreviewPageController(private val api: VideoPreviewApi?, private val dispatcher: ObserverDispatcher<VideoPreviewObserver>, private val appContext: Context) : ZmAbsComposePageController(),
        VideoPreviewObserver {

    companion object {
        private const val TAG = "ZmVideoPreviewPageController"
        private const val TERMS_KEY = "terms_of_service"
        private const val PRIVACY_KEY = "privacy_policy"
    }

    /**
     * Lazy, so the handler is first created in onActivate(). It then takes the current coroutineScope
     * and whatever avPreview api the registry returns at that moment.
     */
    val avPreviewBizHandler: ZmAVPreviewBizHandler by lazy {
        ZmAVPreviewBizHandler("VideoPreview", JoinFlowRegistry.getJoinFlowApi()?.avPreviewApi,
            api?.avPreviewDataSource, context, clearedScope)
    }
    /**
     * Built once at construction, before onActivate. With a null api the values fall back: the
     * screen-name input is hidden, the topic is empty, and showSignInButton is false, because null
     * == false is false.
     */
    private val uiState = MutableStateFlow(createUiState())
    @Suppress("unused")
    val uiStateFlow: StateFlow<VideoPreviewUiConfig> = uiState
    /**
     * Read once here; nothing in this controller refreshes it later.
     */
    private val userNameTagState = MutableStateFlow(getUserNameTag())
    @Suppress("unused")
    val userNameTagFlow: StateFlow<CmmUserNameTag> = userNameTagState

    private val vbDownloadState = MutableStateFlow(VBDownloadUIState())
    @Suppress("unused")
    val vbDownloadFlow: StateFlow<VBDownloadUIState> = vbDownloadState

    init {
        // Runs at construction, so it comes before the dispatcher registration and the preview
        // setup in onActivate.
        api?.checkAudioType()
    }

    /**
     * Prompting for a screen name both shows the input at first and is kept as
     * needPromptInputScreenName, which onJoinMeetingClick later checks. isVideoPreviewEnabled and
     * isAlwaysShowPreview are read once here.
     */
    private fun createUiState(): VideoPreviewUiConfig {
        val meetingInfo = api?.meetingItemProtoData
        val needPromptInputScreenName = api?.needPromptInputScreenName() ?: false
        val uiState = VideoPreviewUiConfig(
                isScreenNameInputVisible = needPromptInputScreenName,
                joinButtonText = getJoinButtonText(),
                 isVideoPreviewEnabled = isVideoPreviewEnabled(), isAlwaysShowPreview = isAlwaysShowPreview(),
                needPromptInputScreenName = needPromptInputScreenName,
                screenName = getScreenName(),
                meetingTopic = meetingInfo?.topic ?: "",
                termsAndPrivacyText = getTermsAndPrivacyText(),
                showSignInButton = api?.isLoginUser == false)
        Logger2.e(TAG, "getVPPageUIState VPPageUIState=[$uiState]")
        return uiState
    }

    private fun isAlwaysShowPreview(): Boolean {
        return api?.isAlwaysShowPreview() ?: false
    }

    private fun isVideoPreviewEnabled(): Boolean {
        return false
    }

    override fun onActivate() {
        super.onActivate()
        // Registers before the preview setup, so api callbacks that fire during setup also reach
        // this controller.
        dispatcher.observe(this)
        avPreviewBizHandler.registerCameraSwitchListener()
        avPreviewBizHandler.initAVPreview(api?.getAVPreviewStatus())
        // Also called from onGPUInfoObtained, so the handler's audio flags update both on
        // activation and when GPU info arrives later.
        notifyGpuInfoReady()
        initVBDownload()
    }


    /*********************************************video preview events******************************************************************************/

    override fun onMyVideoRotationChanged(action: Int) {
        Logger2.debug(TAG, "onMyVideoRotationChanged() called")
        avPreviewBizHandler.updateRotation()
    }

    override fun onPresetAudioStatusChanged() {
        Logger2.debug(TAG, "onPresetAudioStatusChanged() called")
        // The audio and video preset callbacks both fetch the full current status and push it the
        // same way, and neither does anything if the api or its status is null.
        api?.getAVPreviewStatus()?.let { avPreviewStatus ->
            avPreviewBizHandler.updateAVPreviewStatus(avPreviewStatus, false)
        }
    }

    override fun onPresetVideoStatusChanged() {
        Logger2.debug(TAG, "onPresetVideoStatusChanged() called")
        api?.getAVPreviewStatus()?.let { avPreviewStatus ->
            avPreviewBizHandler.updateAVPreviewStatus(avPreviewStatus, false)
        }
    }

    override fun onSettingStatusChanged(settingOption: Int) {
        Logger2.debug(TAG, "onSettingStatusChanged() called")
    }

    override fun onGPUInfoObtained() {
        Logger2.debug(TAG, "onGPUInfoObtained() called")
        notifyGpuInfoReady()
    }

    override fun onCameraListUpdated() {
        avPreviewBizHandler.refreshCamera()
    }

    override val context: Context
        get() = appContext

    /**
     * Undoes onActivate's registrations before the base class clears, so no callback reaches the
     * handler after teardown.
     */
    override fun onClear() {
        dispatcher.unobserve(this)
        avPreviewBizHandler.unregisterCameraSwitchListener()
        super.onClear()
    }

    fun startPTLogin() {
        api?.notifyPTStartLogin("video preview Login to start meeting")
    }

    override fun onDownLoadTempVBStatus(status: Int) {
        Logger2.debug(TAG, "onDownLoadTempVBStatus() called with: status = [$status]")
        updateVBDownloadUIState(status)
    }

    fun leaveMeeting(activity: FragmentActivity?) {
        api?.requestLeaveMeeting(activity)
    }

    fun setCheckedState(isChecked: Boolean) {
        avPreviewBizHandler.onVideoValueChange(isChecked)
    }

    fun setPreviewChecked(isChecked: Boolean) {
        avPreviewBizHandler.onAudioValueChange(isChecked)
    }

    fun setAutoJoinChecked(isChecked: Boolean) {
        uiState.value =uiState.value.copy(isAlwaysShowPreview = isChecked)
    }

    fun showScreenNameInput(isCheck: Boolean) {
        uiState.value =uiState.value.copy(isScreenNameInputVisible = isCheck)
    }

    /**
     * Trims before storing, so "  Ann " becomes "Ann", and a name of spaces only becomes empty,
     * which onJoinMeetingClick then treats as missing.
     */
    fun onScreenNameChanged(screenName: String) {
        uiState.value =uiState.value.copy(screenName = screenName.trim())
        showScreenNameInput(false)
    }

    fun handleAVPreviewEvent(fragmentActivity: FragmentActivity, uiEvent: AvPreviewUiEvent) {
        avPreviewBizHandler.handlerRequest(fragmentActivity, uiEvent);
    }

    fun dismissDialog(host: ComposeHost) {
        api?.dismiss(host)
    }

    /**
     * When a name is required and empty, the input is shown again and the join request is not
     * sent. Otherwise the join goes out with the current video and audio flags, and only a
     * non-empty name is saved under "screen_name", which getScreenName reads as its fallback.
     */
    fun onJoinMeetingClick() {
        val screenName = uiState.value.screenName
        if (uiState.value.needPromptInputScreenName && screenName.isEmpty()) {
            showScreenNameInput(true)
            return
        }
        api?.joinMeetingClick(uiState.value.isAlwaysShowPreview, screenName, (avPreviewBizHandler.avPreviewUIState.value as AVPreviewUIState).isVideoOn,
                (avPreviewBizHandler.avPreviewUIState.value as AVPreviewUIState).isAudioOn)
        if (screenName.isNotEmpty()) {
            PreferenceUtil.saveStringValue("screen_name", screenName);
        }
    }

    /**
     * Runs on every activation and replaces the whole download state, so any earlier status or
     * description is reset. The item status is read only when the panel is shown, and a null api
     * gives 0.
     */
    private fun initVBDownload() {
        val showVBDownloadPanel = api?.showVBDownloadPanel() ?: false
        val mVbDownloadUIState = VBDownloadUIState(isPanelVisible = showVBDownloadPanel)

        Logger2.debug(TAG, "initVBDownload() _vbDownloadUIState=[$mVbDownloadUIState]")
        vbDownloadState.value = mVbDownloadUIState

        if (showVBDownloadPanel) {
            updateVBDownloadUIState(api?.needDownloadVBItemStatus ?: 0)
        }
    }

    /**
     * Shared by initVBDownload and the download-status callback. The description is fetched again
     * each time, and the copy is changed and then assigned, so the StateFlow gets a new value and
     * the old one stays untouched. Only status 1 turns interception on; any other value turns it
     * off.
     */
    private fun updateVBDownloadUIState(status: Int) {
        val downloadVBDesc = api?.getDownloadVBDesc() ?: ""
        val vbDownloadUIState = vbDownloadState.value.copy()
        vbDownloadUIState.downloadStatus = status
        vbDownloadUIState.downloadDesc = downloadVBDesc
        Logger2.debug(TAG, "updateVBDownloadUIState() _vbDownloadUIState=[$vbDownloadUIState]")
        vbDownloadState.value = vbDownloadUIState
        api?.setInterceptVB(status == 1)
    }


    /**
     * Scans every permission entry, so a CAMERA entry with result 0
     * (PackageManager.PERMISSION_GRANTED) tells the handler the grant happened. getOrNull skips a
     * permission that has no matching result. It always returns true, whatever was granted.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean {
        Logger2.e(TAG, "onRequestPermissionsResult requestCode=[$requestCode], permissions=[${permissions.contentToString()}], grantResults=[${grantResults.contentToString()}]")
        permissions.forEachIndexed { index, permission ->
            if ("android.permission.CAMERA" == permission) {
                val value = grantResults.getOrNull(index)
                if ( value != null && value == 0) {
                    avPreviewBizHandler.onCamPermGranted(requestCode);
                }
            }
        }
        return true
    }


    private fun getTermsAndPrivacyText(): String {
        // The two keys are formatted into the text and come back as the url argument of
        // onTermsAndPrivacyLinkClick, which maps them to real links.
        return appContext.getString(R.string.zm_msg_join_meeting_terms_and_privacy_283791, TERMS_KEY, PRIVACY_KEY)
    }

    private fun getUserNameTag() : CmmUserNameTag {
        return api?.getUserNameTag() ?: CmmUserNameTag()
    }

    private fun getJoinButtonText(): String {
        // Only launchReason 1 gives the Start label; any other value, or a null api, falls back to
        // Join.
        val text = api?.takeIf { it.launchReason == 1 }?.let {
            appContext.getString(R.string.zm_btn_start)
        }
        return text ?: appContext.getString(R.string.zm_btn_join)
    }

    /**
     * The api's displayed name wins when it is non-empty. Otherwise the saved "screen_name"
     * preference is used, and otherwise an empty string. For example, an empty displayed name with
     * "Ann" saved gives "Ann".
     */
    private fun getScreenName(): String = api?.getDisplayedName()?.let { it.takeIf { name -> name.isNotEmpty() } }
            ?: PreferenceUtil.readStringValue("screen_name",
                    "")?.takeIf { it.isNotEmpty() } ?: ""

    fun onTermsAndPrivacyLinkClick(url: String) {
        // A value matching neither key, or a null url from the api, leaves the state unchanged.
        // Only the log line runs then.
        when (url) {
            TERMS_KEY -> api?.getTermsofServiceUrl()?.let {url ->
                uiState.value = uiState.value.copy(webViewLinkUrl = url,
                        webViewTitle = appContext.getString(R.string.zm_msg_terms_service_137212))
            }
            PRIVACY_KEY -> api?.getPrivacyPolicyUrl()?.let { url ->
                uiState.value = uiState.value.copy(webViewLinkUrl = url,
                        webViewTitle = appContext.getString(R.string.zm_title_privacy_policy))
            }
        }
        Logger2.debug(TAG, "termsAndPrivacyLinkClick called, url=$url, webViewLinkUrl=${uiState.value.webViewLinkUrl}")
    }

    fun hideTermsAndPrivacyDialog() {
        Logger2.debug(TAG, "hideTermsAndPrivacyDialog called")
        // Clears only the link; the title from the last click stays in the state.
        uiState.value = uiState.value.copy(webViewLinkUrl = "")
    }

    fun setProgressVisible(isVisible: Boolean) {
        uiState.value =uiState.value.copy(isProgressVisible = isVisible)
    }

    private fun notifyGpuInfoReady() {
        // This only updates the handler's audio flags; no GPU data is passed to it.
        avPreviewBizHandler.updateAudioFlagState();
    }


}

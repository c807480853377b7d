/*
 * Holds the state and one-shot events behind an audio/video preview shown before joining. Callers
 * call initAVPreview to seed an AVPreviewUIState, then pass later status through
 * updateAVPreviewStatus. Each change replaces the single MutableStateFlow value with a modified
 * copy, so the UI only observes avPreviewUIState and calls the function references stored inside
 * it. Actions that need an activity, such as the camera permission prompt or the video-effect
 * page, go out on the events SharedFlow and come back through handlerRequest. Camera fields are
 * refreshed on init, on permission grant, on refreshCamera and, while registered with
 * CameraSwitchManager, on each switch callback.
 */
package us.zoom.component.features.joinflow.avpreview

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.belrozo.nydus.camera.ZMCameraMgr
import com.belrozo.videobox.confapp.ConfAppProtos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import us.zoom.common.capture.camera.CameraSwitchListener
import us.zoom.common.capture.switchcam.CameraSwitchManager
import us.zoom.component.clientbase.uicore.image.PrismVariation
import us.zoom.component.clientbase.uicore.utils.PermissionChecker
import us.zoom.component.features.joinflow.avpreview.api.AvPreviewApi
import us.zoom.component.features.joinflow.avpreview.api.AvPreviewDataSource
import us.zoom.component.features.joinflow.avpreview.data.AVPreviewAudioType
import us.zoom.component.features.joinflow.avpreview.data.AVPreviewUIState
import us.zoom.component.features.joinflow.avpreview.ui.AvPreviewUiEvent
import us.zoom.core.helper.Logger2
import us.zoom.core.model.RequestCodes
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.videomeetings.R

/**
 * avPreviewApi and dataSource may be null; then every query falls back to false, an empty camera
 * id or a default PrismVariation, and actions that go through them do nothing.
 */
class ZmAVPreviewBizHandler(
    private val handlerId: String = "",
    private val avPreviewApi: AvPreviewApi?,
    private val dataSource: AvPreviewDataSource?,
    private val appContext: Context,
    private val mainScope: CoroutineScope
) : CameraSwitchListener {
    /**
     * handlerId keeps the log output of separate handlers apart; it defaults to empty.
     */
    private val logTag = "ZmAVPreviewBizHandler:$handlerId"

    /**
     * Built with no replay, so an event emitted while nothing collects is lost rather than
     * delivered later.
     */
    private val _events = MutableSharedFlow<AvPreviewUiEvent>()
    /**
     * Written by onRenderHandleChanged, which the UI reaches through the state, and by
     * setRenderHandle; it is read back through getRenderHandle.
     */
    var renderInfo: Long = 0
        private set
    val events: SharedFlow<AvPreviewUiEvent>
        get() = _events

    private val _avPreviewUIState = MutableStateFlow(AVPreviewUIState())
    val avPreviewUIState: StateFlow<AVPreviewUIState>
        get() = _avPreviewUIState
    /**
     * Set only in onAudioDisableClick and never reset by this class.
     */
    private var voipJoined: Boolean = false

    companion object {
        /**
         * Obtained once and shared by all instances; every RequestCameraPermission event carries
         * it as its request code.
         */
        private val tag: Int = RequestCodes.nextRequestCode()
    }

    /**
     * Builds a fresh state rather than copying, so earlier fields are reset. Menu callbacks are
     * attached only when join is enabled. Passing true to updateAVPreviewStatus makes a missing
     * camera permission emit a request right away.
     */
    fun initAVPreview(avPreviewStatus: ConfAppProtos.AVPreviewStatus?) {
        val joinEnable = dataSource?.isJoinEnabled() ?: false
        val showInThumbnail = isShowInThumbnail()
        val showUserAvatar = shouldShowUserAvatar()
        val show3DAvatar = avPreviewApi?.isShow3DAvatarInNewJoinFlow() ?: false
        val userPic = avPreviewApi?.getUserPic() ?: PrismVariation()

        _avPreviewUIState.value = AVPreviewUIState(
            showInThumbnail = showInThumbnail,
            audioDisableReason = 0,
            videoDisableReason = 0,
            show3DAvatar = show3DAvatar,
            userPic = userPic,
            showMenu = joinEnable,
            showUserAvatar = showUserAvatar,
            onCameraPermissionUnableAccessDialogConfirm = ::hideCameraPermissionUnableAccessDialog,
            onAudioSelectDialogConfirm = ::onAudioSelectDialogConfirm
        )

        if (joinEnable) {
            _avPreviewUIState.value = _avPreviewUIState.value.copy(
                onClickMenuJoinAudio = ::onClickMenuJoinAudio,
                onClickMenuChoseVB = ::onClickMenuChoseVB,
                onClickMenuCameraSwitch = ::onClickMenuCameraSwitch
            )
        }

        updateAVPreviewStatus(avPreviewStatus, true)
        updateCamera(getSelectedCameraId())
    }

    /**
     * newCameraID is ignored; the selected camera is read again from avPreviewApi.
     */
    override fun onCameraSwitched(newCameraID: String) {
        updateCamera(getSelectedCameraId())
    }


    /**
     * requestCode is only logged. Permission is recorded and ZMCameraMgr is notified before
     * updateCamera reapplies the camera id.
     */
    fun onCamPermGranted(requestCode: Int) {
        Logger2.d(logTag, "onCamPermGranted called, requestCode=$requestCode")
        _avPreviewUIState.value = _avPreviewUIState.value.copy(
            hasCameraPermission = PermissionChecker.hasCameraPermission(appContext))
        ZMCameraMgr.onUserApproveCameraPermission()
        updateCamera(getSelectedCameraId())
    }

    /**
     * Without camera permission this only emits a request and returns false, so dataSource never
     * sees the toggle. Otherwise the result is dataSource's, or false when there is none.
     */
    fun onVideoValueChange(isChecked: Boolean): Boolean {
        Logger2.d(logTag, "onVideoValueChange called, isChecked=$isChecked")
        if (!PermissionChecker.hasCameraPermission(appContext)) {
            mainScope.launch {
                _events.emit(AvPreviewUiEvent.RequestCameraPermission(tag))
            }
            return false
        }
        return dataSource?.userPresetVideoStatus(isChecked) ?: false
    }

    /**
     * A null status leaves the state as it is and only logs. With VoIP and phone both available
     * the list becomes [VOIP, PHONE, NONE]; with neither it is [NONE]. onAudioSelectItems indexes
     * this same list, so its order matters.
     */
    fun updateAVPreviewStatus(
        avPreviewStatus: ConfAppProtos.AVPreviewStatus?,
        isClickPreviewVideo: Boolean = false
    ) {
        if (avPreviewStatus != null) {
            val hasCameraPermission = PermissionChecker.hasCameraPermission(appContext)
            // Only initAVPreview passes true. Later status pushes use the default false and never
            // prompt.
            if (isClickPreviewVideo && !hasCameraPermission) {
                mainScope.launch {
                    _events.emit(AvPreviewUiEvent.RequestCameraPermission(tag))
                }
            }
            val pair = mutableListOf<Pair<AVPreviewAudioType, String>>()
            if (avPreviewStatus.voipAvailable) {
                // Phones get a label that also mentions cellular data.
                val voip = appContext.getString(
                    if (ZmDeviceUtils.isPhone(appContext)) R.string.zm_btn_wifi_or_cellular_data_251315
                    else R.string.zm_btn_wifi_256074
                )
                pair.add(Pair(AVPreviewAudioType.AUDIO_VOIP, voip))
            }
            if (avPreviewStatus.phoneAvailable) {
                pair.add(
                    Pair(
                        AVPreviewAudioType.AUDIO_PHONE,
                        appContext.getString(R.string.zm_av_preview_audio_choice_phone_874220)
                    )
                )
            }
            pair.add(
                Pair(
                    AVPreviewAudioType.AUDIO_NONE,
                    appContext.getString(R.string.zm_av_preview_audio_choice_none_874220)
                )
            )

            // Fields not named here, such as cameraId, rotation and the dialog flags, carry over
            // from the current state. The join-audio button shows only when audio selection is
            // available and the choice code is not 4.
            _avPreviewUIState.value = _avPreviewUIState.value.copy(
                // camera
                supportSwitchCamera = isCameraSwitchable(),

                // audio
                showJoinAudioBtn = avPreviewStatus.audioSelectionAvailable && avPreviewStatus.audioChoiceType != 4,
                onAudioSelectItems = ::onAudioSelectItems,
                audioChoiceType = when (avPreviewStatus.audioChoiceType) {
                    // Codes 2 and 3 map to VoIP and phone. Every other code, including 4 and 1,
                    // maps to NONE.
                    2 -> AVPreviewAudioType.AUDIO_VOIP
                    3 -> AVPreviewAudioType.AUDIO_PHONE
                    else -> AVPreviewAudioType.AUDIO_NONE
                },
                audioEnable = avPreviewStatus.audioEnable,
                isAudioOn = avPreviewStatus.audioOn,
                audioDisableReason = avPreviewStatus.audioDisableReason.toInt(),

                // video
                videoEnable = avPreviewStatus.videoEnable,
                isVideoOn = avPreviewStatus.videoOn,
                videoDisableReason = avPreviewStatus.videoDisableReason.toInt(),

                show3DAvatar = avPreviewApi?.isShow3DAvatarInNewJoinFlow()
                    ?: false,
                userPic = avPreviewApi?.getUserPic() ?: PrismVariation(),
                onAudioDisableClick = if (avPreviewStatus.audioEnable) {
                    // Enabled controls get no disable-click handler, so the UI has nothing to call
                    // for them.
                    null
                } else {
                    this::onAudioDisableClick
                },
                onVideoDisableClick = if (avPreviewStatus.videoEnable) {
                    null
                } else {
                    this::onVideoDisableClick
                },
                hasCameraPermission = hasCameraPermission,
                onRenderHandleChanged = ::onRenderHandleChanged,
                audioSelectItems = pair
            )

        }
        // Both lines run on every call, including when the status is null.
        Logger2.e(logTag, "updateAVPreviewStatus AVPreviewStatus=[$avPreviewStatus]")
        Logger2.e(logTag, "updateAVPreviewStatus _avPreviewUIState=[${_avPreviewUIState.value}]")
    }

    /**
     * No permission check here, unlike onVideoValueChange. The result is dataSource's, or false
     * when there is none.
     */
    fun onAudioValueChange(isChecked: Boolean): Boolean {
        Logger2.d(logTag, "onAudioValueChange called, isChecked=$isChecked")
        return dataSource?.userPresetAudioStatus(isChecked) ?: false
    }

    /**
     * Kept on the handler and not in the UI state, so a new handle does not trigger a state
     * emission.
     */
    fun onRenderHandleChanged(renderInfo: Long) {
        Logger2.d(logTag, "onRenderHandleChanged called, renderInfo=$renderInfo")
        this.renderInfo = renderInfo
    }

    fun getRenderHandle(): Long = renderInfo

    fun refreshCamera() {
        updateCamera(getSelectedCameraId())
    }

    fun unregisterCameraSwitchListener() {
        CameraSwitchManager.getInstance().removeListener(this)
    }

    fun registerCameraSwitchListener() {
        CameraSwitchManager.getInstance().addListener(this)
    }


    /**
     * Rotation is read fresh on each call. With no api the camera id is empty and
     * cameraSwitchBtnAxTextId is null.
     */
    private fun updateCamera(selectedCameraId: String) {
        _avPreviewUIState.value.copy(
            cameraId = selectedCameraId,
            rotation = ZmDeviceUtils.getDisplayRotation(appContext),
            cameraSwitchBtnAxTextId = avPreviewApi?.getCameraBtnAxTextId(selectedCameraId),
            supportSwitchCamera = isCameraSwitchable(),
        ).run {
            Logger2.e(logTag, "updateCamera avPreviewUIState=[$this]")
            _avPreviewUIState.value = this
        }
    }

    /**
     * Does nothing when either the activity or avPreviewApi is null.
     */
    fun launchVideoEffectPage(activity: FragmentActivity?) {
        activity?.let {
            avPreviewApi?.launchVEPage(it)
        }
    }

    /**
     * When PermissionChecker.requestCameraPermission returns true, the dialog flag is raised. The
     * callback wired in initAVPreview clears it again.
     */
    fun handlerRequest(activity: FragmentActivity, event: AvPreviewUiEvent) {
        Logger2.e(logTag, "handlerRequest event=[$event]")
        when (event) {
            is AvPreviewUiEvent.RequestCameraPermission -> {
                if (PermissionChecker.requestCameraPermission(
                        event.requestCode,
                        activity
                    )
                ) {
                    showCameraPermissionUnableAccessDialog()
                }
            }

            is AvPreviewUiEvent.LaunchVideoEffect -> {
                launchVideoEffectPage(activity)
            }
        }
    }

    /**
     * Writes the same field that onRenderHandleChanged sets.
     */
    fun setRenderHandle(value: Long) {
        renderInfo = value
    }

    private fun hideCameraPermissionUnableAccessDialog() {
        _avPreviewUIState.value = _avPreviewUIState.value.copy(
            showCameraPermissionUnableAccessDialog = false
        )
    }

    /**
     * Changes rotation only; the camera id and switch fields stay as they were.
     */
    fun updateRotation() {
        _avPreviewUIState.value.copy(
            rotation = ZmDeviceUtils.getDisplayRotation(appContext)
        ).run {
            Logger2.e(logTag, "updateRotation rotation=[${rotation}]")
            _avPreviewUIState.value = this
        }
    }

    /**
     * Reads the avatar flag again from dataSource. A null dataSource gives false.
     */
    fun updateAudioFlagState() {
        _avPreviewUIState.value = _avPreviewUIState.value.copy(
            showUserAvatar = shouldShowUserAvatar()
        )
    }

    /**
     * Trace with reason 1 and VoIP allowed. The first click joins VoIP, sets voipJoined and falls
     * through to the toast. Every later click joins again but returns before the toast. Other
     * reasons, or VoIP not allowed, go straight to the toast.
     */
    @SuppressLint("UnsafeToast")
    private fun onAudioDisableClick() {
        // Joining VoIP shows the hint toast only on the first attempt.
        if (_avPreviewUIState.value.audioDisableReason == 1) {
            if (dataSource?.getCanJoinVoIP() == true) {
                joinVoip()
                if (voipJoined) {
                    return
                } else
                    voipJoined = true
            }
        }

        // This runs after joinVoip, so getCanJoinVoIP is asked again and may now pick the other
        // VoIP string.
        val msg = getAudioDisableMessage()

        // A null message shows nothing.
        msg?.run {
            Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showCameraPermissionUnableAccessDialog() {
        _avPreviewUIState.value = _avPreviewUIState.value.copy(
            showCameraPermissionUnableAccessDialog = true
        )
    }

    /**
     * Reasons are matched as exact values. Any other value, such as 0 or 3, returns null, and no
     * toast is shown.
     */
    private fun getAudioDisableMessage(): String? {
        return when (_avPreviewUIState.value.audioDisableReason) {
            1 -> if (dataSource?.getCanJoinVoIP() == true) {
                appContext.getString(R.string.zm_av_preview_audio_voip_to_connect_874220)
            } else {
                appContext.getString(R.string.zm_av_preview_audio_voip_not_choice_874220)
            }

            2 -> appContext.getString(R.string.zm_av_preview_audio_device_error_874220)
            4 -> appContext.getString(R.string.zm_av_preview_audio_host_require_mute_when_join_meeting_874220)
            8 -> appContext.getString(R.string.zm_av_preview_audio_host_turn_off_874220)
            32 -> appContext.getString(R.string.zm_av_preview_audio_use_3rd_party_874220)
            else -> null
        }
    }

    @SuppressLint("UnsafeToast")
    private fun onVideoDisableClick() {
        getVideoDisableMessage()?.run {
            Toast.makeText(appContext, this, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Video uses its own set of codes: 1, 4, 8, 16 and 32. Anything else returns null.
     */
    private fun getVideoDisableMessage(): String? {
        return when (_avPreviewUIState.value.videoDisableReason) {
            1 -> appContext.getString(R.string.zm_av_preview_video_device_error_874220)
            4 -> appContext.getString(R.string.zm_av_preview_video_host_require_off_when_join_meeting_874220)
            8 -> appContext.getString(R.string.zm_av_preview_video_host_turn_off_874220)
            16 -> appContext.getString(R.string.zm_av_preview_video_administrator_turn_off_874220)
            32 -> appContext.getString(R.string.zm_av_preview_video_force_vb_874220)
            else -> null
        }
    }

    /**
     * Empty string when there is no avPreviewApi.
     */
    private fun getSelectedCameraId() = avPreviewApi?.getUserSelectedCamera() ?: ""

    /**
     * The result is only logged. Any visible update comes through onCameraSwitched while the
     * listener is registered.
     */
    private fun onClickMenuCameraSwitch() {
        val switchSuccess = avPreviewApi?.switchToNextCam(true)
        Logger2.d(logTag, "switchToNextCam result=$switchSuccess")
    }

    /**
     * The page itself opens only when the collector passes this event to handlerRequest with an
     * activity.
     */
    private fun onClickMenuChoseVB() {
        mainScope.launch {
            _events.emit(AvPreviewUiEvent.LaunchVideoEffect)
        }
    }

    /**
     * onAudioSelectDialogConfirm closes it, either directly from the UI or after a valid
     * selection.
     */
    private fun onClickMenuJoinAudio() {
        _avPreviewUIState.value = _avPreviewUIState.value.copy(
            showAudioSelectDialog = true
        )
    }

    private fun isShowInThumbnail(): Boolean = dataSource?.getShowInThumbnail() ?: false

    /**
     * Needs an api, its support flag and at least two cameras. With a single camera this gives
     * false.
     */
    private fun isCameraSwitchable(): Boolean =
        avPreviewApi != null && avPreviewApi.isSupportSwitchCamera() && avPreviewApi.getNumberOfCameras() >= 2

    private fun shouldShowUserAvatar(): Boolean = dataSource?.isShowUserAvatar() ?: false

    private fun joinVoip() {
        Logger2.d(logTag, "userJoinVoip called")
        dataSource?.userJoinVoip()
    }

    /**
     * Example: items [VOIP, NONE] and index 1 give NONE, which is sent as code 1. Note that NONE
     * is sent as 1, while incoming choice codes other than 2 and 3 are read as NONE.
     */
    private fun onAudioSelectItems(index: Int) {
        val avPreviewUIState = _avPreviewUIState.value
        if (index < avPreviewUIState.audioSelectItems.size && index >= 0) {
            val audioSelectedType = avPreviewUIState.audioSelectItems[index].first
            val result = when (audioSelectedType) {
                AVPreviewAudioType.AUDIO_VOIP -> 2
                AVPreviewAudioType.AUDIO_PHONE -> 3
                AVPreviewAudioType.AUDIO_NONE -> 1
            }
            dataSource?.userConfirmAudioType(result)
            onAudioSelectDialogConfirm()
        } else {
            Logger2.d(logTag, "onAudioSelectItems is called, index=$index is error")
        }
    }

    /**
     * Public, and also placed into the state by initAVPreview, so the UI can dismiss the dialog
     * without making a choice.
     */
    fun onAudioSelectDialogConfirm() {
        _avPreviewUIState.value = _avPreviewUIState.value.copy(
            showAudioSelectDialog = false
        )
    }
}

/*
 * Drives the video effects home page and exposes its state as StateFlows: UI state, the feature
 * tabs, the settings list, the selected tab, settings panel visibility and the setting switch
 * values. The effects callback is registered from onPrepare to onClear, and the camera switch
 * listener from onActivate to onDeactivate. onActivate loads features and settings from the use
 * case and rebuilds the derived state. Camera events rebuild the UI state on loadedScope. Click
 * handlers either change a flow directly or write a setting to veSource and then read all switch
 * values back from it.
 */
package us.zoom.feature.videoeffects.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import us.zoom.common.capture.camera.CameraSwitchListener
import us.zoom.common.capture.switchcam.CameraSwitchManager
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController
import us.zoom.core.helper.Logger2
import us.zoom.feature.videoeffects.PrismVariation
import us.zoom.feature.videoeffects.api.VideoEffectsCallback
import us.zoom.feature.videoeffects.api.VideoEffectsCallbackSource
import us.zoom.feature.videoeffects.api.VideoEffectsSource
import us.zoom.feature.videoeffects.api.VideoEffectsTrackSource
import us.zoom.feature.videoeffects.domain.VideoEffectsUseCase
import us.zoom.feature.videoeffects.utils.VideoEffectsUtils
import us.zoom.libtools.utils.ZmOsUtils

class ZmVideoEffectsHomePageController(
    val veGlobalState: VeGlobalState,
    private val veUseCase: VideoEffectsUseCase,
    private val veSource: VideoEffectsSource,
    private val veTrackSource: VideoEffectsTrackSource,
    private val callbackDataSource: VideoEffectsCallbackSource,
    private val utils: VideoEffectsUtils,
    private val appCtx: Context,
) : ZmAbsComposePageController(), VideoEffectsCallback, CameraSwitchListener {

    companion object {
        const val TAG = "ZmVideoEffectsHomePageController"
    }

    /**
     * Starts as a default VideoEffectsUiState until onActivate or a camera event rebuilds it from
     * buildUiState.
     */
    private val mutableUiState: MutableStateFlow<VideoEffectsUiState> =
        MutableStateFlow(VideoEffectsUiState())

    private val mutableCameraList: MutableStateFlow<List<ZmVideoEffectsFeature>> =
        MutableStateFlow(emptyList())

    private val mutableSettingsList: MutableStateFlow<List<VideoEffectsSetting>> =
        MutableStateFlow(emptyList())

    /**
     * Defaults to VIRTUAL_BACKGROUNDS; onActivate replaces it when that value is not in the loaded
     * feature list.
     */
    private val mutableSelectedFeature: MutableStateFlow<ZmVideoEffectsFeature> =
        MutableStateFlow(ZmVideoEffectsFeature.VIRTUAL_BACKGROUNDS)

    private val mutableSettingsVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Holds the values read from veSource; the setting switches are never flipped here without
     * reading the source again.
     */
    private val mutableSettingSwitches: MutableStateFlow<Map<VideoEffectsSetting, Boolean>> =
        MutableStateFlow(emptyMap())

    val uiStateFlow: StateFlow<VideoEffectsUiState> = mutableUiState

    val cameraListFlow: StateFlow<List<ZmVideoEffectsFeature>> = mutableCameraList

    val settingsListFlow: StateFlow<List<VideoEffectsSetting>> = mutableSettingsList

    val selectedFeatureFlow: StateFlow<ZmVideoEffectsFeature> = mutableSelectedFeature

    val settingsVisibleFlow: StateFlow<Boolean> = mutableSettingsVisible

    val settingSwitchesFlow: StateFlow<Map<VideoEffectsSetting, Boolean>> = mutableSettingSwitches

    override val context: Context get() = appCtx

    override fun onPrepare() {
        super.onPrepare()
        callbackDataSource.registerVECallback(this@ZmVideoEffectsHomePageController)
    }

    override fun onActivate() {
        super.onActivate()

        // The camera listener lives from onActivate to onDeactivate, and the effects callback from
        // onPrepare to onClear. Keep each add and remove in matching lifecycle methods.
        CameraSwitchManager.getInstance().addListener(this@ZmVideoEffectsHomePageController)

        // Features and settings are read again on every activation, so a return to the page picks
        // up changes.
        val features = veUseCase.getFeatures()
        val settings = veUseCase.getSettings()

        mutableUiState.value = buildUiState()
        mutableCameraList.value = features
        mutableSettingsList.value = settings
        mutableSettingSwitches.value = buildSettingSwitches()

        // The chosen tab is kept if it is still offered; otherwise the first feature is used, or
        // VIRTUAL_BACKGROUNDS when the list is empty. For example, if AVATARS was selected and
        // features is [VIRTUAL_BACKGROUNDS, X], the selection becomes VIRTUAL_BACKGROUNDS.
        val selected = selectedFeatureFlow.value
        if (!features.contains(selected)) {
            mutableSelectedFeature.value = features.firstOrNull() ?: ZmVideoEffectsFeature.VIRTUAL_BACKGROUNDS
        }
    }

    override fun onDeactivate() {
        CameraSwitchManager.getInstance().removeListener(this@ZmVideoEffectsHomePageController)
        super.onDeactivate()
    }

    override fun onClear() {
        callbackDataSource.unregisterVECallback(this@ZmVideoEffectsHomePageController)
        super.onClear()
    }

    override fun onCameraSwitched(newCameraID: String) {
        Logger2.log(TAG, "onCameraSwitched called, newCameraID=$newCameraID")

        // The rebuild runs in loadedScope rather than directly on the listener's calling thread.
        loadedScope.launch {
            mutableUiState.value = buildUiState()
        }
    }

    override fun onCameraListUpdated() {
        Logger2.log(TAG, "onCameraListUpdated called")

        loadedScope.launch {
            mutableUiState.value = buildUiState()
        }
    }

    fun onClickSwitchCamera() {
        Logger2.log(TAG, "onClickSwitchCamera called")
        // No UI state is set here; the button icon and camera are refreshed only when a camera
        // event calls buildUiState.
        PrismVariation.getHost().getCameraSwitcher().switchToNextCam(true)
    }

    fun onClickTopLeftBtn() {
        Logger2.log(TAG, "onClickTopLeftBtn called")
        mutableSettingsVisible.value = true
    }

    fun onClickTopRightBtn() {
        Logger2.log(TAG, "onClickTopRightBtn called")

        // This flips a boolean held in the shared veGlobalState, so anything else observing that
        // state sees the change as well.
        veGlobalState.getTopRightBtnState().value = !veGlobalState.getTopRightBtnState().value
    }

    fun onClickTab(feature: ZmVideoEffectsFeature) {
        Logger2.log(TAG, "onClickTab called, feature=$feature")

        // Only the avatar tab is tracked; other tabs just change the selection.
        if (feature == ZmVideoEffectsFeature.AVATARS) {
            veTrackSource.trackClickAvatarTab()
        }

        mutableSelectedFeature.value = feature
    }

    fun onClickSettingDismiss() {
        Logger2.log(TAG, "onClickSettingDismiss called")
        mutableSettingsVisible.value = false
    }

    fun onClickSettingSwitch(setting: VideoEffectsSetting) {
        Logger2.log(TAG, "onClickSettingSwitch called, setting=$setting")

        // A setting missing from the map counts as false, so its first toggle writes true.
        val currentValue = settingSwitchesFlow.value[setting] ?: false
        val newValue = !currentValue

        when (setting) {
            VideoEffectsSetting.MirrorEffect -> {
                // mirror
                veSource.setMirrorEffect(newValue)
            }

            VideoEffectsSetting.KeepVBInAllInstance -> {
                // vb all instances
                veSource.setKeepVBInAllInstance(newValue)
            }

            VideoEffectsSetting.KeepVFInAllInstance -> {
                // vf all instances
                veSource.setKeepVFInAllInstance(newValue)
            }

            VideoEffectsSetting.KeepAvatarInAllInstance -> {
                // avatar all instances
                veSource.setKeepAvatarInAllInstance(newValue)
            }
        }

        // The map is rebuilt from veSource rather than from newValue, so it shows what the source
        // reports after the write.
        mutableSettingSwitches.value = buildSettingSwitches()
    }

    private fun buildUiState(): VideoEffectsUiState {
        val camera = veSource.getUserSelectedCamera()

        return VideoEffectsUiState(
            camera = camera,
            ready = true,
            enableSwitchBtn = hasCameraPermission() && utils.getCameraCount() >= 2,
            switchBtnIcon = utils.getSwitchBtnIcon(camera),
        )
    }

    private fun buildSettingSwitches(): Map<VideoEffectsSetting, Boolean> {
        // A LinkedHashMap keeps the insertion order, so the switches come out in the order they
        // are put below.
        return LinkedHashMap<VideoEffectsSetting, Boolean>().apply {
            // getMirrorEffectStatus returns a pair, and only its second component is used as the
            // switch value.
            put(VideoEffectsSetting.MirrorEffect, veSource.getMirrorEffectStatus().second)
            put(VideoEffectsSetting.KeepVBInAllInstance, veSource.isKeepVBInAllInstance())
            put(VideoEffectsSetting.KeepVFInAllInstance, veSource.isKeepVFInAllInstance())
            put(VideoEffectsSetting.KeepAvatarInAllInstance, veSource.isKeepAvatarInAllInstance())
        }
    }

    private fun hasCameraPermission(): Boolean {
        // Before Android M, permissions are granted at install time, so the camera is treated as
        // permitted.
        if (!ZmOsUtils.isAtLeastM()) {
            return true
        }
        return context.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }
}

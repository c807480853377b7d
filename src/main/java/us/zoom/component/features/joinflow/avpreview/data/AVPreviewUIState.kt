/*
 * Holds the state of an audio and video preview screen: device on/off flags, disable reason codes,
 * camera details, menu and dialog visibility, and the callbacks the UI calls back through. Screen
 * code builds new copies of it, and composables read both the raw fields and the derived getters
 * at the end. The icon getters work only inside composition, while the other derived values are
 * plain booleans or resource ids.
 */
package us.zoom.component.features.joinflow.avpreview.data

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import us.zoom.component.clientbase.uicore.image.PrismVariation
import us.zoom.videomeetings.R

/**
 * Because this is a data class, equality also compares the lambda fields, by reference, so a copy
 * holding a new lambda instance never equals the old state.
 */
data class AVPreviewUIState(
    val showInThumbnail: Boolean = false,
    val audioEnable: Boolean = true,
    val isAudioOn: Boolean = false,
    val audioDisableReason: Int = 0,
    val voipAvailable: Boolean = false,
    val onAudioDisableClick: (() -> Unit)? = null,
    val videoEnable: Boolean = true,
    val isVideoOn: Boolean = false,
    val videoDisableReason: Int = 0,
    val onVideoDisableClick: (() -> Unit)? = null,
    val hasCameraPermission: Boolean = false,
    val cameraId: String = "",
    val rotation: Int = 0,
    val onRenderHandleChanged: ((Long) -> Unit)? = null,
    val show3DAvatar: Boolean = false,
    val showUserAvatar: Boolean = false,
    val userPic: PrismVariation = PrismVariation(),
    val showMenu: Boolean = false,
    val showJoinAudioBtn: Boolean = false,
    val showVBBtn: Boolean = false,
    val cameraSwitchBtnAxTextId: Int? = null,
    val supportSwitchCamera: Boolean = true,
    val onClickMenuJoinAudio: () -> Unit = {},
    val onClickMenuChoseVB: () -> Unit = {},
    val onClickMenuCameraSwitch: () -> Unit = {},

    val showCameraPermissionUnableAccessDialog: Boolean = false,
    val onCameraPermissionUnableAccessDialogConfirm: () -> Unit = {},
    val showAudioSelectDialog: Boolean = false,
    val audioChoiceType: AVPreviewAudioType = AVPreviewAudioType.AUDIO_NONE,
    val audioSelectItems: List<Pair<AVPreviewAudioType, String>> = ArrayList(),
    val onAudioSelectDialogConfirm: (() -> Unit)? = null,
    val onAudioSelectItems: ((Int) -> Unit)? = null,
) {
    // disable reason 16 means audio goes through the phone
    val audioIcon
        // The getter is composable because vectorResource reads resources from composition. Reason
        // 16 wins over isAudioOn, so isAudioOn = true with reason 16 still shows the phone icon.
        @Composable
        get() = ImageVector.vectorResource(id = if (audioDisableReason == 16) {
            R.drawable.icon_av_preview_phone
        } else if (isAudioOn) {
            R.drawable.icon_av_preview_mic_on

        } else {
            R.drawable.icon_av_preview_mic_off
        })

    val videoIcon
        @Composable
        get() = ImageVector.vectorResource(id = if (isVideoOn) {
            R.drawable.icon_av_preview_video_on
        } else {
            R.drawable.icon_av_preview_video_off
        })

    // Uses the same order as audioIcon so the accessibility text matches the icon. It returns a
    // string resource id and works outside composition.
    val audioStatusDescriptionRes
        get() = when {
            audioDisableReason == 16 -> R.string.zm_accessibility_av_preview_audio_phone_971760
            isAudioOn -> R.string.zm_description_plist_status_audio_on
            else -> R.string.zm_description_plist_status_audio_off
        }

    // false when audio or video is disabled for reason 64
    val isDeviceUsable
        get() = audioDisableReason != 64
                && videoDisableReason != 64

    // When video is off, exactly one of this and isVideoAndAvatarOff is true, decided by
    // show3DAvatar. When video is on, both are false.
    val shouldShowAvatarOnly
        get() = !isVideoOn && show3DAvatar

    val isVideoAndAvatarOff
        get() = !isVideoOn && !show3DAvatar

    // With the defaults this is false: supportSwitchCamera is true, but isVideoOn and
    // hasCameraPermission are false.
    val canSwitchCamera
        get() = supportSwitchCamera && isVideoOn && hasCameraPermission
}

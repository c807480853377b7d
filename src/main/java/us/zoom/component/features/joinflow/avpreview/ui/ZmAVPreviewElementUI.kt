/*
 * Builds the Compose screen for a join-flow audio/video preview, driven by one AVPreviewUIState
 * value. VideoPreviewPanel chooses thumbnail or fullscreen framing and hands off to
 * VideoPreviewContent. VideoPreviewContent stacks these layers in one clipped box: the live camera
 * renderer, the lipsync avatar renderer or the static user picture, then optional caller content,
 * the top-end menu buttons and the bottom mic and camera toggles. The camera and avatar renderers
 * are Android views hosted through AndroidView, and their render status listeners report the
 * render handle and camera start and stop back through callbacks. AVPreviewDialogContainer is
 * composed separately and shows the permission and audio selection dialogs that the same state
 * asks for.
 */
package us.zoom.component.features.joinflow.avpreview.ui

import android.Manifest
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage
import com.belrozo.videobox.view.video.VideoRenderer
import us.zoom.common.render.RenderStatus
import us.zoom.component.features.joinflow.avpreview.data.AVPreviewUIState
import us.zoom.prism.compose.theme.LocalZMPrismColors
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import us.zoom.prism.compose.widgets.dialog.ZMSingleSelectAlertDialog
import us.zoom.prism.compose.widgets.menu.menu
import us.zoom.prism.compose.widgets.menu.menuItem
import us.zoom.uinova.compose.CircleButton
import us.zoom.uinova.compose.ThumbnailViewBox
import us.zoom.uinova.compose.ZmIconToggleButton
import us.zoom.uinova.compose.ZmPermissionUnableAccessDialog
import us.zoom.videomeetings.R

/**
 * Popup menu with the join audio entries.
 *
 * @param expanded whether the menu is shown
 * @param onDismiss called when the menu is dismissed
 * @param onClickMenuJoinAudio called when a join audio entry is clicked
 */
@Composable
private fun JoinAudioMenu(
    expanded: Boolean,
    onDismiss: () -> Unit,
    onClickMenuJoinAudio: () -> Unit
) {
    // Each entry runs onClickMenuJoinAudio first and then onDismiss, so the menu closes only after
    // the action has been started; dismissing from outside calls only onDismiss.
    menu(
        modifier = Modifier
            .wrapContentWidth()
            .defaultMinSize(minWidth = 100.dp)
            .background(color = LocalZMPrismColors.current.background),
        expanded = expanded,
        onDismissRequest = { onDismiss() },
        content = {
            menuItem(
                text = stringResource(id = R.string.zm_btn_join_audio_98431),
                onClick = {
                    onClickMenuJoinAudio()
                    onDismiss()
                },
                leadingIcon = {
                    Image(
                        painter = painterResource(id = us.zoom.videomeetings.R.drawable.ic_volume_on),
                        contentDescription = null
                    )
                }
            )

            menuItem(
                text = stringResource(id = R.string.zm_btn_join_audio_98431),
                onClick = {
                    onClickMenuJoinAudio()
                    onDismiss()
                },
                leadingIcon = {
                    Image(
                        painter = painterResource(id = us.zoom.videomeetings.R.drawable.ic_volume_on),
                        contentDescription = null
                    )
                }
            )

            menuItem(
                text = stringResource(id = R.string.zm_btn_join_audio_98431),
                onClick = {
                    onClickMenuJoinAudio()
                    onDismiss()
                },
                leadingIcon = {
                    Image(
                        painter = painterResource(id = us.zoom.videomeetings.R.drawable.ic_volume_on),
                        contentDescription = null
                    )
                }
            )
        }
    )
}

/**
 * The two dialogs depend on independent flags, so both are composed at once when both flags are
 * true; clearing a flag in the state is what removes its dialog.
 */
@Composable
fun AVPreviewDialogContainer(avPreviewUIState: AVPreviewUIState) {
    if (avPreviewUIState.showCameraPermissionUnableAccessDialog) {
        ZmPermissionUnableAccessDialog(Manifest.permission.CAMERA,
            avPreviewUIState.onCameraPermissionUnableAccessDialogConfirm)
    }

    if (avPreviewUIState.showAudioSelectDialog) {
        // The list shows the second element of each audioSelectItems pair, and the preselected row
        // is the first pair whose first element equals audioChoiceType. For pairs (A, "Phone") and
        // (B, "Computer") with choice B, the index is 1; with no match indexOfFirst gives -1. A
        // null confirm callback becomes a no-op.
        ZMSingleSelectAlertDialog(
            confirmText = stringResource(us.zoom.videomeetings.R.string.zm_btn_cancel),
            onConfirmBtnClicked = avPreviewUIState.onAudioSelectDialogConfirm ?: {},
            items = avPreviewUIState.audioSelectItems.map { it.second },
            defaultSelectedIndex = avPreviewUIState.audioSelectItems.indexOfFirst { it.first == avPreviewUIState.audioChoiceType },
            onListItemClicked = avPreviewUIState.onAudioSelectItems)
    }
}

/**
 * Column of menu buttons shown at the top end of the preview.
 */
@Composable
private fun MenuContainer(modifier: Modifier, avPreviewUIState: AVPreviewUIState) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start
    ) {
        // remember keeps this translucent black Color across recompositions, and all three buttons
        // share it as their background.
        val bgColor = remember { Color(0x99000000) }
        val iconTint = LocalZMPrismColors.current.iconPrimary
        // Buttons appear top to bottom in a fixed order (join audio, virtual background, camera
        // switch), each gated by its own flag, and the column centres whatever subset is shown.
        if (avPreviewUIState.showJoinAudioBtn) {
            CircleButton(
                iconId = us.zoom.videomeetings.R.drawable.icon_volume_fill,
                nameId = us.zoom.videomeetings.R.string.zm_btn_join_audio_98431,
                size = 32.dp,
                background = bgColor,
                tint = iconTint,
                onClick = avPreviewUIState.onClickMenuJoinAudio
            )
        }

        if (avPreviewUIState.showVBBtn) {
            CircleButton(
                iconId = us.zoom.videomeetings.R.drawable.icon_virtual_bg,
                nameId = us.zoom.videomeetings.R.string.zm_title_setting_virtual_background_174032,
                size = 32.dp,
                background = bgColor,
                tint = iconTint,
                onClick = avPreviewUIState.onClickMenuChoseVB
            )
        }

        // When cameraSwitchBtnAxTextId is null, the button falls back to the generic switch camera
        // string for its accessible name.
        if (avPreviewUIState.canSwitchCamera) {
            CircleButton(
                iconId = us.zoom.videomeetings.R.drawable.icon_camera_switch,
                nameId = avPreviewUIState.cameraSwitchBtnAxTextId ?: us.zoom.videomeetings.R.string.zm_mi_switch_camera,
                size = 32.dp,
                background = bgColor,
                tint = iconTint,
                onClick = avPreviewUIState.onClickMenuCameraSwitch
            )
        }
    }
}

/**
 * factory builds and configures the renderer view once per composition slot, while update runs on
 * later recompositions to push only rotation and camera id changes into the existing view.
 */
@Composable
private fun VideoPreviewCameraView(
    modifier: Modifier,
    cameraId: String,
    displayRotation: Int,
    roundCornerRadius: Dp = 16.dp,
    enableAx: Boolean = false,
    onRenderHandleChanged: ((Long) -> Unit)? = null,
    onAfterCameraRun: ((String) -> Unit)? = null,
    onBeforeCameraStop: ((String) -> Unit)? = null
) {
    val lifeCycleOwner = LocalLifecycleOwner.current
    // Converts the dp radius to pixels for the view; for example, 16.dp at density 2.0 becomes 32f
    // px.
    val roundRadius = with(LocalDensity.current) {
        roundCornerRadius.toPx()
    }
    val accessibilityText = stringResource(id = us.zoom.videomeetings.R.string.zm_title_video_preview_95788)
    // With enableAx, mergeDescendants makes accessibility services announce the whole box as one
    // node with the preview title; VideoPreviewContent leaves it false.
    val outerModifier = if (enableAx) {
        modifier.then(Modifier.semantics(mergeDescendants = true) {
            contentDescription = accessibilityText
        })
    } else {
        modifier
    }
    
    Box(modifier = outerModifier, contentAlignment = Alignment.TopStart) {
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                val rendererView = ZmPreviewCameraRenderView(context)
                rendererView.init(
                    context,
                    VideoRenderer.Type.JoinPreview,
                    true,
                    true
                )
                rendererView.setRoundRadius(roundRadius)
                rendererView.forceScaleToFit(false)
                rendererView.bindLifecycle(lifeCycleOwner)
                if (onRenderHandleChanged != null) {
                    // Reports the renderer's handle whenever rendering starts or is released,
                    // sending 0L when there is no rendering unit, so the receiver can track the
                    // current handle.
                    rendererView.addOnRenderStatusChangedListener { _, newState ->
                        if (newState == RenderStatus.Running || newState == RenderStatus.Released) {
                            val renderHandle = rendererView.renderingUnit?.renderInfo ?: 0L
                            onRenderHandleChanged(renderHandle)
                        }
                    }
                }

                if (onAfterCameraRun != null) {
                    // Fires only on the Ready to Running transition, which signals that the camera
                    // has started; a null camera id is passed on as an empty string.
                    rendererView.addOnRenderStatusChangedListener { oldState, newState ->
                        if (oldState == RenderStatus.Ready && newState == RenderStatus.Running) {
                            onAfterCameraRun(rendererView.currentCameraId ?: "")
                        }
                    }
                }

                if (onBeforeCameraStop != null) {
                    // Mirrors the previous listener for the Running to Ready transition, so the
                    // callback sees the camera id before the camera stops.
                    rendererView.addOnRenderStatusChangedListener { oldState, newState ->
                        if (oldState == RenderStatus.Running && newState == RenderStatus.Ready) {
                            onBeforeCameraStop(rendererView.currentCameraId ?: "")
                        }
                    }
                }

                rendererView.setCameraId(cameraId)
                rendererView
            },
            update = { rendererView ->
                if (rendererView.currentDisplayRotation == null
                    || displayRotation != rendererView.currentDisplayRotation
                ) {
                    rendererView.setDisplayRotation(displayRotation)
                }

                if (cameraId != rendererView.currentCameraId) {
                    // Switching cameras goes through resetCamera on the existing view rather than
                    // building a new one, for example when cameraId changes from "0" to "1".
                    rendererView.resetCamera(cameraId)
                }
            }
        )
    }
}

/**
 * Unlike the camera view, this takes no camera id, starts running straight from factory, and has
 * an empty update, so parameter changes after creation do not reach the view.
 */
@Composable
private fun VideoPreviewLipsyncAvatarView(
    modifier: Modifier,
    roundCornerRadius: Dp = 0.dp,
    enableAx: Boolean = false,
    onRenderHandleChanged: ((Long) -> Unit)? = null
) {
    val lifeCycleOwner = LocalLifecycleOwner.current
    // Defaults to a 0.dp radius, but VideoPreviewContent passes 16.dp so the avatar corners match
    // the clipped box.
    val roundRadius = with(LocalDensity.current) {
        roundCornerRadius.toPx()
    }
    val accessibilityText = stringResource(id = us.zoom.videomeetings.R.string.zm_title_video_preview_95788)
    // Applies the same merged accessibility description as the camera view, but only when enableAx
    // is true.
    val outerModifier = if (enableAx) {
        modifier.then(Modifier.semantics(mergeDescendants = true) {
            contentDescription = accessibilityText
        })
    } else {
        modifier
    }

    Box(modifier = outerModifier, contentAlignment = Alignment.TopStart) {
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                val avatarRenderView = ZmPreviewLipsyncAvatarView(context)
                avatarRenderView.init(
                    context,
                    VideoRenderer.Type.JoinPreviewLipsync,
                    true,
                    true
                )

                avatarRenderView.setRoundRadius(roundRadius)
                avatarRenderView.forceScaleToFit(false)
                avatarRenderView.bindLifecycle(lifeCycleOwner)
                if (onRenderHandleChanged != null) {
                    // Reports the handle only when a callback is given; VideoPreviewContent passes
                    // none here, so this listener is not added in that path.
                    avatarRenderView.addOnRenderStatusChangedListener { _, newState ->
                        if (newState == RenderStatus.Running || newState == RenderStatus.Released) {
                            val renderHandle = avatarRenderView.renderingUnit?.renderInfo ?: 0L
                            onRenderHandleChanged(renderHandle)
                        }
                    }
                }

                avatarRenderView.startRunning()
                avatarRenderView
            },
            update = { avatarView ->

            }
        )
    }
}

/**
 * Preview content: camera / avatar area, menu and the mic and camera toggles.
 */
@Composable
private fun VideoPreviewContent(
    modifier: Modifier = Modifier,
    bgColor: Color,
    avPreviewUIState: AVPreviewUIState,
    onAudioValueChange: (Boolean) -> Unit,
    onVideoValueChange: (Boolean) -> Unit,
    content: @Composable (BoxScope.() -> Unit)? = null
) {
    // The same radius clips the container and rounds the native renderers, so the view edges line
    // up with the box corners.
    val cornerRadius = 16.dp
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(cornerRadius))
            .background(bgColor)
            .then(modifier),
        contentAlignment = Alignment.TopStart
    ) {
        // The live camera needs both video on and camera permission; without permission no
        // renderer is created even if isVideoOn is true.
        if (avPreviewUIState.isVideoOn && avPreviewUIState.hasCameraPermission) {
            // set preview view for live rendering camera stream
            VideoPreviewCameraView(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .align(Alignment.Center),
                cameraId = avPreviewUIState.cameraId,
                displayRotation = avPreviewUIState.rotation,
                roundCornerRadius = cornerRadius,
                onRenderHandleChanged = avPreviewUIState.onRenderHandleChanged
            )
        }

        // This condition is checked on its own, so the avatar renderer and the camera renderer are
        // both composed if both flags are true.
        if (avPreviewUIState.shouldShowAvatarOnly) {
            // show lipsync avatar rendering view
            VideoPreviewLipsyncAvatarView(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .align(Alignment.Center),
                roundCornerRadius = cornerRadius
            )
        }

        // Shows the 80dp cropped user picture only when isVideoAndAvatarOff is set; the model
        // comes from userPic.icon and is loaded asynchronously.
        if (avPreviewUIState.isVideoAndAvatarOff) {
            // video is off, show user avatar center
            AsyncImage(
                modifier = Modifier
                    .size(80.dp)
                    .align(Alignment.Center),
                model = avPreviewUIState.userPic.icon,
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
        }

        // using this content lambda to show extra UI
        content?.invoke(this)

        // Menu button
        if (avPreviewUIState.showMenu) {
            // The menu is declared after the content lambda, so Box draws it above any extra UI
            // the caller adds.
            MenuContainer(
                modifier = Modifier
                    .padding(top = 10.dp, end = 10.dp)
                    .align(Alignment.TopEnd),
                avPreviewUIState = avPreviewUIState
            )
        }

        // mic and camera bullet
        Row(modifier = Modifier
            .padding(bottom = 10.dp)
            .align(alignment = Alignment.BottomCenter),
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically){
            // mic
            val bgColor = Color(0x99000000)
            // An enabled button keeps its icon's own colours through Color.Unspecified, while a
            // disabled one is tinted with the theme's textPrimary.
            val iconTint = if (avPreviewUIState.audioEnable) Color.Unspecified else LocalZMPrismColors.current.textPrimary
            // takeUnless passes onAudioDisableClick only while audio is disabled. With audioEnable
            // false, taps reach that handler; with it true, onClick is null and toggling goes
            // through onValueChange. Thumbnail mode shrinks the button from 48dp to 40dp.
            ZmIconToggleButton(
                icon = avPreviewUIState.audioIcon,
                nameId = avPreviewUIState.audioStatusDescriptionRes,
                size = if (avPreviewUIState.showInThumbnail) 40.dp else 48.dp,
                background = bgColor,
                enabled = avPreviewUIState.audioEnable,
                tint = iconTint,
                isChecked = avPreviewUIState.isAudioOn,
                onValueChange = onAudioValueChange,
                onClick = avPreviewUIState.onAudioDisableClick.takeUnless { avPreviewUIState.audioEnable }
            )

            // video
            val videoIconTint = if (avPreviewUIState.videoEnable) Color.Unspecified else LocalZMPrismColors.current.textPrimary
            // Unlike the mic, whose description comes from the state, the video description is
            // chosen here from isVideoOn, with the same disabled-click rule.
            ZmIconToggleButton(
                icon = avPreviewUIState.videoIcon,
                nameId = if (avPreviewUIState.isVideoOn) us.zoom.videomeetings.R.string.zm_description_plist_status_video_on else us.zoom.videomeetings.R.string.zm_description_plist_status_video_off,
                size = if (avPreviewUIState.showInThumbnail) 40.dp else 48.dp,
                background = bgColor,
                enabled = avPreviewUIState.videoEnable,
                tint = videoIconTint,
                isChecked = avPreviewUIState.isVideoOn,
                onValueChange = onVideoValueChange,
                onClick = avPreviewUIState.onVideoDisableClick.takeUnless { avPreviewUIState.videoEnable }
            )
        }
    }
}

/*
* Compose panel for preview videos
* */
@Composable
fun VideoPreviewPanel(
    supportThumbnail: Boolean = false,
    modifier: Modifier = Modifier,
    bgColor: Color = LocalZMPrismColors.current.userVideoBackground,
    avPreviewUIState: AVPreviewUIState,
    onAudioValueChange: (Boolean) -> Unit,
    onVideoValueChange: (Boolean) -> Unit,
    content: @Composable (BoxScope.() -> Unit)? = null
) {
    // showInThumbnail, not supportThumbnail, decides whether the content is wrapped in
    // ThumbnailViewBox.
    if (avPreviewUIState.showInThumbnail) {
        // show video preview panel in thumbnail mode
        ThumbnailViewBox {
            // In thumbnail mode, fillMaxSize is applied before the caller's modifier so the
            // content fills the thumbnail box unless the caller overrides it.
            VideoPreviewContent(
                modifier = Modifier.fillMaxSize().then(modifier),
                bgColor = bgColor,
                avPreviewUIState = avPreviewUIState,
                onAudioValueChange = onAudioValueChange,
                onVideoValueChange = onVideoValueChange,
                content = content
            )
        }
    } else {
        // show video preview panel in fullscreen mode
        VideoPreviewContent(
            modifier = modifier,
            bgColor = bgColor,
            avPreviewUIState = avPreviewUIState,
            onAudioValueChange = onAudioValueChange,
            onVideoValueChange = onVideoValueChange,
            content = content
        )
    }
}

/*
* Preview
* */
@Composable
@Preview(showSystemUi = true)
fun PreviewVideoPreviewPanel() {
    ZMPrismTheme(flavor = ThemeFlavor.Light) {
        // The preview keeps its own state in remember, so the toggles below work on the design
        // surface without a view model.
        var ui by remember { mutableStateOf(AVPreviewUIState(showMenu = true, showJoinAudioBtn = true, showVBBtn = true)) }
        // Each callback ignores the boolean it receives and flips the current flag with copy,
        // which causes a recomposition with the new state.
        VideoPreviewPanel(
            supportThumbnail = true,
            modifier = Modifier
                .fillMaxWidth()
                .height(320.dp),
            bgColor = LocalZMPrismColors.current.userVideoBackground,
            avPreviewUIState = ui,
            onAudioValueChange = {
                ui = ui.copy(isAudioOn = !ui.isAudioOn)
            },
            onVideoValueChange = {
                ui = ui.copy(isVideoOn = !ui.isVideoOn)
            },
            content = {}
        )
    }
}

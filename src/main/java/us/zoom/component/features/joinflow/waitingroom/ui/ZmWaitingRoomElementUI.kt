/*
 * Renders the Compose waiting-room screen shown before a meeting starts: a title bar with a more
 * menu, a branded content panel, and a meeting info panel with sign-in and leave buttons.
 * WaitingRoomMainContent is the entry point; it reads WaitingRoomUiState and AVPreviewUIState and
 * picks a layout from isTabletUiMode and the space it is given. Phones choose a portrait column or
 * a landscape row, and tablets use an info row stacked above the content panel. Every user action
 * is passed up through callback lambdas, and no composable here changes the state objects it
 * receives. The content panel switches on brandInfo.layoutType and, for video, on
 * videoDownloadStatus, which decides whether the ExoPlayer-backed VideoPlayer is created.
 */
package us.zoom.component.features.joinflow.waitingroom.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.StyledPlayerView
import us.zoom.component.features.joinflow.avpreview.data.AVPreviewUIState
import us.zoom.component.features.joinflow.avpreview.ui.VideoPreviewPanel
import us.zoom.component.features.joinflow.waitingroom.data.WaitingRoomLayoutType
import us.zoom.component.features.joinflow.waitingroom.data.WaitingRoomUiState
import us.zoom.prism.compose.autogen.ZMPrismRadius
import us.zoom.prism.compose.autogen.PrismTextStyle
import us.zoom.prism.compose.icons.PrismIcons
import us.zoom.prism.compose.icons.outlined.More
import us.zoom.prism.compose.theme.LocalZMPrismColors
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.prism.compose.widgets.button.ZMPrismButtonSize
import us.zoom.prism.compose.widgets.button.ButtonStyle
import us.zoom.prism.compose.widgets.button.ZmBasicButton
import us.zoom.prism.compose.widgets.menu.menu
import us.zoom.prism.compose.widgets.menu.menuItem
import us.zoom.prism.compose.widgets.text.ZmBasicText
import us.zoom.uinova.compose.TitleBar
import us.zoom.uinova.compose.ButtonSize
import us.zoom.videomeetings.R

/**
 * Fixed width of the camera preview panel, used only in the tablet layout, where it sits to the
 * left of the meeting info.
 */
private val previewWidth = 200.dp

/**
 * Hosts an ExoPlayer inside a StyledPlayerView through AndroidView, with an optional mute toggle
 * in the top-right corner. The factory reads videoUrl, playWhenReady and the starting volume only
 * once, when the view is created. On later recompositions only the volume is applied again, so a
 * new videoUrl passed to the same instance does not reload the media. The player belongs to this
 * view and is released in onRelease when the view leaves composition.
 */
@Composable
fun VideoPlayer(
    modifier: Modifier,
    videoUrl: String,
    volume: Float,
    playWhenReady: Boolean = true,
    showMuteBtn: Boolean = true,
    isMuted: Boolean = false,
    onMutedClick: (() -> Unit)? = null,
) {
    // The Box lets the mute button draw over the player view, because the button comes after the
    // view and is aligned to TopEnd.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The second argument of setAudioAttributes is false, so this player does not request or
        // manage audio focus on its own.
        AndroidView(
            factory = { context ->
                val exoPlayer = ExoPlayer.Builder(context)
                    .setAudioAttributes(
                        AudioAttributes.Builder()
                            .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                            .build(), false
                    )
                    .build()
                exoPlayer.apply {
                    // The URI goes in as the single media item; the player loads it after
                    // prepare() is called below.
                    setMediaItem(MediaItem.fromUri(videoUrl))
                    this.playWhenReady = playWhenReady
                    // Mute works by setting the volume to zero rather than pausing. For example,
                    // isMuted = true with volume 1f gives 0f, and isMuted = false gives 1f.
                    this.volume = if (isMuted) 0f else volume
                    // REPEAT_MODE_ONE replays the single item in a loop, so the video keeps
                    // playing for as long as the user waits.
                    repeatMode = Player.REPEAT_MODE_ONE
                    // prepare() must come after the media item is set; with playWhenReady true,
                    // playback then starts once enough data is buffered.
                    prepare()
                }
                StyledPlayerView(context).apply {
                    // Attaching the player here is what lets onRelease and update reach it later
                    // through playerView.player.
                    player = exoPlayer
                    useController = true
                    // Playback controls stay visible for 5000 ms after they appear, and tapping
                    // does not hide them early.
                    controllerShowTimeoutMs = 5000
                    controllerHideOnTouch = false
                }
            },
            modifier = Modifier.align(Alignment.Center),
            onRelease = { playerView ->
                playerView.player?.release()
            },
            update = { playerView ->
                playerView.player?.volume = if (isMuted) 0f else volume
            }
        )
        // The button only calls the optional callback; it does not flip isMuted itself, so the
        // caller has to update the state it passes back in.
        if (showMuteBtn) {
            IconButton(
                onClick = { onMutedClick?.invoke() },
                modifier = Modifier
                    .padding(10.dp)
                    .align(Alignment.TopEnd)
            ) {
                // The icon shows the current state, while the content description below names the
                // action a tap would take.
                val icon = if (isMuted) R.drawable.icon_mute else R.drawable.icon_unmute
                // When muted, screen readers announce "unmute", and otherwise "mute".
                val desc = if (isMuted) {
                    stringResource(R.string.zm_mi_unmute)
                } else {
                    stringResource(R.string.zm_mi_mute)
                }
                Icon(
                    imageVector = ImageVector.vectorResource(icon),
                    contentDescription = desc,
                    tint = Color.Black
                )
            }
        }
    }
}

/**
 * Phone layout used when the space is at least as tall as it is wide. The content panel sits above
 * the meeting info, and the two share the column height in a 70/30 split.
 */
@Composable
private fun MainContentPortrait(
    uiState: WaitingRoomUiState,
    onClickLeave: () -> Unit,
    onClickHostSignIn: () -> Unit,
    onReTryClick: () -> Unit,
    initializePlayer: () -> Unit,
    onClickVideoPlayMute: (() -> Unit)? = null,
) {
    Column(modifier = Modifier) {
        // Weight 0.7 gives this panel 70% of the column height that is left after unweighted
        // children are measured.
        WaitingRoomContentContainer(
            Modifier.weight(0.7f),
            uiState,
            initializePlayer,
            onReTryClick,
            onClickVideoPlayMute
        )
        // The info panel gets the other 30%, plus 24dp of space above it, and it scrolls on its
        // own when its text and buttons do not fit.
        WaitingRoomMeetingInfoContainer(
            Modifier
                .padding(top = 24.dp)
                .fillMaxWidth()
                .weight(0.3f),
            uiState = uiState,
            onClickHostSignIn = onClickHostSignIn, onClickLeave = onClickLeave
        )
    }
}

/**
 * Design-time preview of the title bar, using no-op callbacks, no unread chat and the more button
 * turned off.
 */
@Preview
@Composable
fun PreviewWaitingRoomTitleBar() {
    ZMPrismTheme(flavor = ThemeFlavor.Default) {
        // The arguments follow the parameter order: four no-op click handlers, showChatInMore =
        // false, unReadChatCount = 0 and showMoreBtn = false.
        WaitingRoomTitleBar({}, {}, {}, {}, false, 0, false)
    }
}

/**
 * Builds the top bar: a minimize action on the left and, on the right, a more button with an
 * unread-chat badge and a dropdown menu. The menu's open state is local UI state kept with
 * remember, so it resets when this composable leaves composition.
 */
@Composable
private fun WaitingRoomTitleBar(
    onClickMini: () -> Unit,
    onClickLeave: () -> Unit,
    onClickReport: () -> Unit,
    onClickChat: () -> Unit,
    showChatInMore: Boolean,
    unReadChatCount: Long,
    showMoreBtn: Boolean,
) {
    // showMoreBtn controls the showRight flag of TitleBar; the right-hand content below supplies
    // its own icon button.
    TitleBar(
        onLeftClick = onClickMini,
        iconLeft = ImageVector.vectorResource(id = R.drawable.icon_minimize_outline),
        leftAxText = stringResource(id = R.string.zm_mi_minimize_meeting_32646),
        showRight = showMoreBtn,
        iconRight = PrismIcons.Outlined.More,
        rightContent = {
            val moreMenuState = remember { mutableStateOf(false) }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The Box stacks the badge over the more button and gives the dropdown menu an
                // anchor.
                Box {
                    // Each tap toggles the menu, so a second tap on the button closes it again.
                    IconButton(
                        onClick = { moreMenuState.value = !moreMenuState.value },
                        modifier = Modifier.size(ButtonSize)
                    ) {
                        Icon(
                            imageVector = ImageVector.vectorResource(id = R.drawable.icon_more),
                            contentDescription = null
                        )
                    }
                    // The badge appears only for a positive count, so zero shows nothing.
                    if (unReadChatCount > 0) {
                        Box(
                            modifier = Modifier
                                .size(20.dp)
                                .background(
                                    color = Color(0xFFDE2828),
                                    CircleShape
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            // Counts above 99 are capped: 7 shows "7", 99 shows "99", and 150
                            // shows "99+".
                            Text(
                                text = if (unReadChatCount > 99) "99+" else unReadChatCount.toString(),
                                modifier = Modifier.align(Alignment.Center),
                                style = TextStyle(
                                    color = Color.White,
                                    fontSize = 10.sp,
                                    textAlign = TextAlign.Center
                                )
                            )
                        }
                    }
                    // The menu is driven by moreMenuState, and a tap outside clears that flag
                    // through onDismissRequest.
                    menu(
                        modifier = Modifier
                            .wrapContentWidth()
                            .defaultMinSize(minWidth = 100.dp)
                            .background(LocalZMPrismColors.current.bgOverlay),
                        expanded = moreMenuState.value,
                        onDismissRequest = {
                            moreMenuState.value = false
                        }
                    ) {
                        // Each item closes the menu before it calls its callback, so the menu is
                        // already dismissed when the action runs.
                        menuItem(
                            text = stringResource(id = R.string.zm_btn_report),
                            onClick = {
                                moreMenuState.value = false
                                onClickReport()
                            }
                        )
                        // The chat entry is added only when the caller asks for it, which the main
                        // content ties to uiState.isUnreadVisible.
                        if (showChatInMore) {
                            menuItem(
                                text = stringResource(id = R.string.zm_btn_chat),
                                onClick = {
                                    moreMenuState.value = false
                                    onClickChat()
                                }
                            )
                        }
                    }
                }
            }
        }
    )
}

/**
 * Shows the meeting topic, an optional time line, the waiting message with a small spinner, and
 * the sign-in and leave buttons. The alignment parameter lets the tablet layout center everything
 * when no camera preview sits beside it. The whole column scrolls, so content that is too tall for
 * the space given by the caller's weights stays reachable.
 */
@Composable
private fun WaitingRoomMeetingInfoContainer(
    modifier: Modifier = Modifier,
    alignment: Alignment.Horizontal = Alignment.Start,
    uiState: WaitingRoomUiState,
    onClickHostSignIn: () -> Unit,
    onClickLeave: () -> Unit
) {
    // verticalScroll is applied after the caller's modifier, so the scroll area fills the weighted
    // bounds the parent set.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = alignment,
    ) {
        // The topic is limited to two lines so a long title cannot push the buttons far down the
        // scroll area.
        ZmBasicText(
            style = PrismTextStyle.Title2,
            text = uiState.topic,
            color = LocalZMPrismColors.current.textPrimary,
            fontWeight = FontWeight(590),
            maxLines = 2,
        )
        // An empty meetingTime leaves out the line completely, so no blank gap appears.
        if (uiState.meetingTime.isNotEmpty()) {
            ZmBasicText(
                style = PrismTextStyle.Body2,
                text = uiState.meetingTime,
                color = LocalZMPrismColors.current.textPrimary,
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            ZmBasicText(
                style = PrismTextStyle.Caption,
                text = uiState.waitingMessage,
                color = LocalZMPrismColors.current.textTertiary,
            )
            Spacer(modifier = Modifier.width(8.dp))
            // A 10dp spinner with a 2dp stroke sits next to the waiting message to show that
            // waiting is ongoing.
            CircularProgressIndicator(
                modifier = Modifier.size(10.dp),
                color = LocalZMPrismColors.current.textPrimary,
                strokeWidth = 2.dp,
            )
        }
        // Tablets place the buttons side by side at their natural width, while phones stack them
        // at full width.
        if (uiState.isTabletUiMode) {
            Row {
                // The spacer comes inside the same if as the sign-in button, so the leave button
                // has no leading gap when sign-in is hidden.
                if (uiState.showSignBtn) {
                    // On tablets the sign-in button is Medium-sized and the leave button is Large.
                    ZmBasicButton(
                        size = ZMPrismButtonSize.Medium,
                        buttonStyle = ButtonStyle.Primary,
                        text = stringResource(id = R.string.zm_btn_host_login_874220),
                        onClick = onClickHostSignIn,
                    )
                    Spacer(Modifier.width(8.dp))
                }
                ZmBasicButton(
                    modifier = Modifier,
                    size = ZMPrismButtonSize.Large,
                    buttonStyle = ButtonStyle.Destructive,
                    text = stringResource(id = R.string.zm_btn_leave_meeting),
                    onClick = onClickLeave,
                )
            }
        } else {
            // On phones both buttons are Large and fill the width, with sign-in placed above
            // leave.
            Column {
                if (uiState.showSignBtn) {
                    ZmBasicButton(
                        modifier = Modifier.fillMaxWidth(),
                        size = ZMPrismButtonSize.Large,
                        buttonStyle = ButtonStyle.Primary,
                        text = stringResource(id = R.string.zm_btn_host_login_874220),
                        onClick = onClickHostSignIn,
                    )
                    Spacer(Modifier.height(8.dp))
                }
                ZmBasicButton(
                    modifier = Modifier.fillMaxWidth(),
                    size = ZMPrismButtonSize.Large,
                    buttonStyle = ButtonStyle.Destructive,
                    text = stringResource(id = R.string.zm_btn_leave_meeting),
                    onClick = onClickLeave,
                )
            }
        }
    }
}

/**
 * Draws the rounded branded panel, whose content depends on brandInfo.layoutType: a video area
 * with title, loading and error states, a logo with title and description, or a default image with
 * a title strip. For the video case, it also tells the caller through initializePlayer when the
 * player has been composed.
 */
@Composable
private fun WaitingRoomContentContainer(
    modifier: Modifier,
    uiState: WaitingRoomUiState,
    initializePlayer: () -> Unit,
    onReTryClick: () -> Unit,
    onClickVideoPlayMute: (() -> Unit)? = null,
) {
    // The density is read so the limits below can be written as pixel counts instead of dp.
    val density = LocalDensity.current.density
    // The formula 60 / density turns 60 pixels into dp; at density 2.0 that gives 30.dp, which is
    // still 60 px on screen. remember has no key, so the value is computed once and kept while
    // this composable stays in composition.
    val minHeight = remember { (60 / density).dp }
    // The formula 400 / density caps the logo at 400 pixels; at density 2.0 that is 200.dp.
    val maxHeight = remember { (400 / density).dp }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(color = LocalZMPrismColors.current.surface, RoundedCornerShape(12.dp)),
        contentAlignment = Alignment.Center,
    ) {
        // Any layout type other than VIDEO, LOGO or DEFAULT leaves the rounded surface empty.
        when (uiState.brandInfo.layoutType) {
            WaitingRoomLayoutType.VIDEO -> {
                Column(modifier = Modifier.fillMaxSize()) {
                    // This is a 40dp header strip with only its top corners rounded, so it matches
                    // the panel's 12dp outer radius.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(40.dp)
                            .clip(RoundedCornerShape(12.dp, 12.dp, 0.dp, 0.dp))
                            .background(LocalZMPrismColors.current.bgSecondary),
                        Alignment.TopStart
                    ) {
                        Text(
                            text = uiState.brandInfo.title,
                            modifier = Modifier.align(Alignment.Center),
                            style = TextStyle(
                                color = LocalZMPrismColors.current.bgPrimary,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal,
                                textAlign = TextAlign.Center,
                            )
                        )
                    }
                    Box(modifier = Modifier.fillMaxSize(), Alignment.TopStart) {
                        // Video plays only when the status is 2, the path is not empty, and the
                        // code is not running in a design-time preview. In a preview with status 2
                        // and a path, both failure conditions are false and the status is not 1,
                        // so the area stays blank.
                        val isInEditMode = LocalInspectionMode.current
                        // videoState: 1 加载中，3 失败
                        if ((uiState.brandInfo.videoDownloadStatus == 2 && uiState.brandInfo.videoPath.isNotEmpty()) && !isInEditMode) {
                            // The volume is fixed at 1f here, so muting depends only on
                            // brandInfo.isVideoMuted, which is why the caller's callback has to
                            // toggle that flag.
                            VideoPlayer(
                                Modifier.align(Alignment.Center).fillMaxSize(),
                                uiState.brandInfo.videoPath,
                                1f,
                                isMuted = uiState.brandInfo.isVideoMuted,
                                onMutedClick = onClickVideoPlayMute
                            )
                            // This callback runs inside composition, so it is invoked every time
                            // this branch is recomposed, not just once when the player is created.
                            initializePlayer()
                        } else if (uiState.brandInfo.videoDownloadStatus == 3 ||
                            (uiState.brandInfo.videoDownloadStatus == 2 && uiState.brandInfo.videoPath.isEmpty())
                        ) {
                            // Status 3, or status 2 with an empty path, shows the failure text and
                            // a retry button that calls onReTryClick.
                            Column(
                                Modifier.align(Alignment.Center),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Text(
                                    text = stringResource(id = R.string.zm_msg_waiting_meeting_video_failed_297193),
                                    style = TextStyle(
                                        color = LocalZMPrismColors.current.textTertiary,
                                        fontSize = 20.sp,
                                        fontWeight = FontWeight.Normal,
                                        textAlign = TextAlign.Center,
                                    )
                                )
                                ZmBasicButton(
                                    modifier = Modifier.padding(top = 8.dp),
                                    size = ZMPrismButtonSize.Small,
                                    text = stringResource(id = R.string.zm_btn_retry),
                                    onClick = onReTryClick
                                )
                            }
                        } else {
                            // Only status 1 draws anything in this fallback branch; any other
                            // status value leaves the video area empty.
                            if (uiState.brandInfo.videoDownloadStatus == 1) {
                                Text(
                                    text = stringResource(id = R.string.zm_msg_waiting_meeting_video_loading_297193),
                                    modifier = Modifier.align(Alignment.Center),
                                    style = TextStyle(
                                        color = LocalZMPrismColors.current.textSecondary,
                                        fontSize = 20.sp,
                                        fontWeight = FontWeight.Normal,
                                        textAlign = TextAlign.Center,
                                    )
                                )
                                // The progress lambda is read when the bar draws, and Material3
                                // expects a fraction from 0 to 1. For example, 0.25 fills a
                                // quarter of the bar. The bar sits 72dp above the bottom edge,
                                // below the centered loading text.
                                LinearProgressIndicator(
                                    progress = {
                                        uiState.brandInfo.downloadProgress
                                    },
                                    modifier = Modifier
                                        .padding(start = 6.dp, end = 6.dp, bottom = 72.dp)
                                        .height(6.dp)
                                        .fillMaxWidth()
                                        .align(Alignment.BottomCenter)
                                )
                            }
                        }
                    }
                }
            }

            WaitingRoomLayoutType.LOGO -> {
                // wrapContentSize with center alignment keeps the logo and text grouped in the
                // middle of the panel.
                Column(
                    Modifier
                        .wrapContentSize()
                        .align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // An empty logo path skips the image, so only the title and description are
                    // shown.
                    if (uiState.brandInfo.logoPath.isNotEmpty()) {
                        // Coil loads the logo from logoPath asynchronously. sizeIn keeps each side
                        // between the 60 px and 400 px limits, and ContentScale.Fit preserves the
                        // aspect ratio inside those limits.
                        AsyncImage(
                            model = uiState.brandInfo.logoPath,
                            contentDescription = stringResource(id = R.string.zm_accessibility_waitingroom_logo_image_966555),
                            modifier = Modifier
                                .padding(bottom = dimensionResource(id = R.dimen.zm_margin_normal))
                                .sizeIn(
                                    minWidth = minHeight,
                                    minHeight = minHeight,
                                    maxWidth = maxHeight,
                                    maxHeight = maxHeight
                                )
                                .wrapContentSize(),
                            contentScale = ContentScale.Fit,
                        )
                    }
                    Column(
                        Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Empty title or description strings are left out, so no empty Text takes
                        // up padding.
                        if (uiState.brandInfo.title.isNotEmpty()) {
                            Text(
                                text = uiState.brandInfo.title,
                                color = LocalZMPrismColors.current.textPrimary,
                                textAlign = TextAlign.Center,
                                fontSize = 24.sp,
                                fontWeight = FontWeight.Bold,
                                maxLines = 2,
                                modifier = Modifier.padding(bottom = 12.dp)
                            )
                        }
                        if (uiState.brandInfo.description.isNotEmpty()) {
                            Text(
                                text = uiState.brandInfo.description,
                                color = LocalZMPrismColors.current.textSecondary,
                                textAlign = TextAlign.Center,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal,
                            )
                        }
                    }
                }
            }

            // The image is centered, and because the title strip is drawn after it in the same
            // Box, the strip overlays the top of the image.
            WaitingRoomLayoutType.DEFAULT -> {
                Box(modifier = Modifier.fillMaxSize(), Alignment.TopStart) {
                    // Coil loads imagePath asynchronously, and the image is drawn only when a path
                    // is present.
                    if (uiState.brandInfo.imagePath.isNotEmpty()) {
                        AsyncImage(
                            model = uiState.brandInfo.imagePath,
                            contentDescription = stringResource(id = R.string.zm_accessibility_waitingroom_default_image_966555),
                            modifier = Modifier.align(Alignment.Center).wrapContentSize(),
                            contentScale = ContentScale.Fit,
                        )
                    }
                    if (uiState.brandInfo.title.isNotEmpty()) {
                        // The title is a full-width strip with rounded top corners, matching the
                        // top edge of the panel.
                        Text(
                            text = uiState.brandInfo.title,
                            color = LocalZMPrismColors.current.bgPrimary,
                            textAlign = TextAlign.Center,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(12.dp, 12.dp, 0.dp, 0.dp))
                                .background(
                                    LocalZMPrismColors.current.bgSecondary
                                )
                        )
                    }
                }
            }

            else -> {}
        }
    }
}

/**
 * Phone layout used when the space is wider than it is tall. The content panel and the meeting
 * info sit side by side and share the row width 70/30.
 */
@Composable
private fun MainContentLandscape(
    uiState: WaitingRoomUiState,
    onClickLeave: () -> Unit,
    onClickHostSignIn: () -> Unit,
    onReTryClick: () -> Unit,
    initializePlayer: () -> Unit,
    onClickVideoPlayMute: (() -> Unit)? = null,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 8dp vertical padding is applied before the weight, so it lies inside the 70% share
        // of the width.
        WaitingRoomContentContainer(
            Modifier
                .padding(vertical = 8.dp)
                .weight(0.7f),
            uiState,
            initializePlayer,
            onReTryClick,
            onClickVideoPlayMute
        )
        // The info panel gets 16dp of padding on each side inside its 30% share of the width.
        WaitingRoomMeetingInfoContainer(
            Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .weight(0.3f),
            uiState = uiState,
            onClickHostSignIn = onClickHostSignIn,
            onClickLeave = onClickLeave,
        )
    }
}

/**
 * Entry point for the waiting-room screen. It builds the title bar, then chooses between the phone
 * layouts and the tablet layout. In each layout it places the camera preview panel, but only when
 * avPreviewUIState.isDeviceUsable is true. All callbacks are passed down unchanged, and
 * onAudioValueChange and onVideoValueChange go only to VideoPreviewPanel.
 */
@Composable
fun WaitingRoomMainContent(
    uiState: WaitingRoomUiState,
    onClickMini: () -> Unit,
    onClickLeave: () -> Unit,
    onClickReport: () -> Unit,
    onClickChat: () -> Unit,
    onClickHostSignIn: () -> Unit,
    onReTryClick: () -> Unit,
    onClickVideoPlayMute: (() -> Unit)? = null,
    initializePlayer: () -> Unit,
    avPreviewUIState: AVPreviewUIState,
    onAudioValueChange: ((Boolean) -> Unit), onVideoValueChange: ((Boolean) -> Unit),
) {
    // The whole screen is clipped to a corner radius that depends on the mode, with
    // ZMPrismRadius.fullScreen on tablets and regular on phones. The top padding is 0 so the title
    // bar sits flush with the top edge.
    Column(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(
                RoundedCornerShape(
                    if (uiState.isTabletUiMode) ZMPrismRadius.fullScreen else ZMPrismRadius.regular
                )
            )
            .background(LocalZMPrismColors.current.bgPrimary)
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
    ) {
        // The more button appears only when uiState.isShowReportIssue is true, and the chat entry
        // inside its menu follows uiState.isUnreadVisible.
        WaitingRoomTitleBar(
            onClickMini = onClickMini,
            onClickLeave = onClickLeave,
            onClickReport = onClickReport,
            onClickChat = onClickChat,
            showChatInMore = uiState.isUnreadVisible,
            unReadChatCount = uiState.unreadChatCount,
            showMoreBtn = uiState.isShowReportIssue
        )
        if (!uiState.isTabletUiMode) {
            // BoxWithConstraints exposes the size the parent allows, so orientation is judged from
            // available space and not from the device setting.
            BoxWithConstraints(
                Modifier, contentAlignment = Alignment.Center
            ) {
                // A square area counts as portrait. For example, 360x640 dp gives portrait, and
                // 800x400 dp gives landscape.
                if (maxWidth <= maxHeight) {
                    MainContentPortrait(
                        uiState = uiState, onClickLeave = onClickLeave,
                        onClickHostSignIn = onClickHostSignIn, onReTryClick = onReTryClick,
                        initializePlayer = initializePlayer,
                        onClickVideoPlayMute = onClickVideoPlayMute
                    )
                } else {
                    MainContentLandscape(
                        uiState = uiState, onClickLeave = onClickLeave,
                        onClickHostSignIn = onClickHostSignIn, onReTryClick = onReTryClick,
                        initializePlayer = initializePlayer,
                        onClickVideoPlayMute = onClickVideoPlayMute
                    )
                }
                if (avPreviewUIState.isDeviceUsable) {//是否可以预览
                    // This panel is drawn after the main content in the same Box and fills it, so
                    // it covers the waiting-room content for as long as it is shown.
                    VideoPreviewPanel(
                        modifier = Modifier.fillMaxSize(),
                        bgColor = LocalZMPrismColors.current.bgOverlay,
                        avPreviewUIState = avPreviewUIState,
                        onAudioValueChange = onAudioValueChange,
                        onVideoValueChange = onVideoValueChange,
                    )
                }
            }
        } else {
            // Tablet layout: an info row takes the top 30% and the content panel takes the lower
            // 70%.
            Column(Modifier) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(0.3f),
                ) {
                    // The 200dp preview box is placed to the left of the meeting info only when
                    // the device can be used for preview.
                    if (avPreviewUIState.isDeviceUsable) {
                        Box(
                            modifier = Modifier
                                .fillMaxHeight()
                                .width(previewWidth)
                                .align(Alignment.CenterVertically)
                        ) {
                            VideoPreviewPanel(
                                avPreviewUIState = avPreviewUIState,
                                onAudioValueChange = onAudioValueChange,
                                onVideoValueChange = onVideoValueChange
                            )
                        }
                    }
                    // Without a camera preview the info is centered in the row; with a preview it
                    // lines up at the start, next to the panel.
                    WaitingRoomMeetingInfoContainer(
                        Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth(), alignment = if (avPreviewUIState.isDeviceUsable) {
                            Alignment.Start
                        } else {
                            Alignment.CenterHorizontally
                        },

                        uiState = uiState, onClickHostSignIn = onClickHostSignIn,
                        onClickLeave = onClickLeave
                    )
                }
                // On tablets the content panel takes the 70% share below the info row, with 10dp
                // of space above it.
                WaitingRoomContentContainer(
                    Modifier
                        .padding(top = 10.dp)
                        .weight(0.7f),
                    uiState = uiState,
                    initializePlayer = initializePlayer,
                    onReTryClick = onReTryClick,
                    onClickVideoPlayMute = onClickVideoPlayMute
                )
            }
        }
    }
}

/**
 * A default-constructed state created once at file level and shared by the previews.
 */
private val PreviewUiState = WaitingRoomUiState()

/**
 * Design-time preview of the content panel using the default state. Because LocalInspectionMode is
 * true here, the video branch never creates a player.
 */
@Preview
@Composable
fun PreviewWaitingRoomContentContainer() {
    ZMPrismTheme(flavor = ThemeFlavor.Default) {
        // Two no-op lambdas are passed for initializePlayer and onReTryClick, and null for the
        // mute callback.
        WaitingRoomContentContainer(
            Modifier,
            PreviewUiState,
            {},
            {},
            null
        )
    }
}

package us.zoom.component.businessline.meeting.layout.common.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

import com.belrozo.videobox.view.video.VideoRenderer

import us.zoom.common.render.RenderStatus
import us.zoom.component.features.joinflow.avpreview.ui.ZmPreviewCameraRenderView
import us.zoom.prism.compose.theme.LocalZMPrismColors
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.videomeetings.R

/**
 * Common UI for meeting business draw vertical touch bar icon
 */
@Composable
fun VerticalTouchBar(modifier: Modifier = Modifier) {
    // The 10 dp corner is larger than half the 4 dp width, so the shape clamps it and both ends
    // become fully rounded.
    Box(
        modifier = modifier
            .width(4.dp)
            .height(44.dp)
            .background(
                color = Color(0xFF8E8E93),
                shape = RoundedCornerShape(10.dp)
            )
    )
}

/**
 * Preview for [VerticalTouchBar] to render in canvas
 */
@Preview(name = "VerticalTouchBar")
@Composable
fun PreviewVerticalTouchBar() {
    ZMPrismTheme(ThemeFlavor.Default) {
        Row {
            VerticalTouchBar()
        }
    }
}

/**
 * Common UI for meeting business layout display, StatusTip show on video view
 *
 * @param messageId The string resource to display
 * @param modifier The Modifier to be applied to StatusTip.
 */
@Composable
fun MeetingStatusTip(modifier: Modifier = Modifier, @StringRes messageId: Int) {
    BaseStatusTip(
        modifier = modifier,
        message = stringResource(messageId),
        containerColor = LocalZMPrismColors.current.statusTipBackground(),
        textColor = LocalZMPrismColors.current.statusTipText(),
        iconStart = {
            CircularProgressIndicator(
                color = LocalZMPrismColors.current.statusTipText(),
                strokeWidth = 2.dp,
                modifier = Modifier.size(16.dp)
            )
        }
    )
}

/**
 * Common message text display in zm dialog
 */
@Composable
fun ZmDialogMessageText(text: String) {
    Text(
        text = text,
        fontSize = 14.sp,
        lineHeight = 20.sp,
        fontWeight = FontWeight.W400,
        textAlign = TextAlign.Start
    )
}

/**
 * Base implementation for drawing a status overlay with text and an optional icon.
 *
 * @param modifier The [Modifier] to be applied to the overlay.
 * @param message The text message to be displayed.
 * @param containerColor The background color of the overlay.
 * @param textColor The color of the message text.
 * @param iconStart Optional composable shown before the message.
 */
@Composable
private fun BaseStatusTip(
    modifier: Modifier = Modifier,
    message: String,
    containerColor: Color,
    textColor: Color,
    iconStart: (@Composable () -> Unit)? = null
) {
    Row(
        modifier = modifier
            .background(color = containerColor)
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // The spacer is added only with an icon, so text without an icon has no leading gap.
        iconStart?.let {
            iconStart()
            Spacer(modifier = Modifier.width(8.dp))
        }
        Text(
            modifier = Modifier.clearAndSetSemantics {
                contentDescription = message
                // An assertive live region makes screen readers announce a changed status right
                // away.
                liveRegion = LiveRegionMode.Assertive
            },
            text = message,
            color = textColor,
            fontSize = 14.sp,
            lineHeight = 20.sp,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.W400
        )
    }
}

/**
 * Preview for [MeetingStatusTip] to render in canvas
 */
@Preview(name = "StatusTip", showBackground = true)
@Composable
fun PreviewMeetingStatusTip() {
    ZMPrismTheme(ThemeFlavor.Default) {
        MeetingStatusTip(
            messageId = us.zoom.videomeetings.R.string.zm_status_connecting_242251
        )
    }
}

/**
 * Common UI for meeting business layout display, a camera view provide and Draw the video
 *
 * @param cameraId A unique identifier of the input to connect (camera device ID)
 * @param displayRotation Information is provided when the display rotation changes.
 * @param roundCornerRadius The Radius of rounded corners, default is 0
 * @param onRenderHandleChanged The callback to be invoked when the rendering handle is changed, default is null
 * @param onAfterCameraRun The callback to be invoked when the camera is started, default is null
 * @param onBeforeCameraStop The callback to be invoked when the camera is stopped, default is null
 * @param modifier The Modifier to be applied to the area that can draw video.
 */
@Composable
fun MeetingCameraView(
    modifier: Modifier,
    cameraId: String,
    displayRotation: Int,
    roundCornerRadius: Dp = 0.dp,
    enableAx: Boolean = false,
    onRenderHandleChanged: ((Long) -> Unit)? = null,
    onAfterCameraRun: ((String) -> Unit)? = null,
    onBeforeCameraStop: ((String) -> Unit)? = null
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The radius is converted to pixels during composition, but setRoundRadius sees it only in the
    // factory. A later change to roundCornerRadius does not reach an existing view.
    val round = LocalDensity.current.run { roundCornerRadius.toPx() }
    val accText = stringResource(id = R.string.zm_title_video_preview_95788)
    Box(
        modifier = modifier
            .then(if (enableAx) {
                // Merging descendants makes the preview one accessibility node described by
                // accText.
                Modifier.semantics(mergeDescendants = true) { contentDescription = accText  }
            } else {
                Modifier
            }),
        contentAlignment = Alignment.TopStart,
    ) {
        AndroidView(
            factory = { context ->
                ZmPreviewCameraRenderView(context).apply {
                    init(context, VideoRenderer.Type.CameraPreview, true, true)
                    setRoundRadius(round)
                    forceScaleToFit(false)
                    bindLifecycle(lifecycleOwner)
                    // Listeners are attached only inside the factory, which runs once per view. A
                    // callback that is null on first composition is never registered, and a later
                    // lambda passed to this composable is not picked up.
                    onRenderHandleChanged?.let {
                        // Both Running and Released report the handle, so callers see it appear
                        // and then drop back to 0.
                        addOnRenderStatusChangedListener { old, new ->
                            if (
                                new == us.zoom.common.render.RenderStatus.Running ||
                                new == us.zoom.common.render.RenderStatus.Released
                            ) {
                                // When no rendering unit exists, for example after the view is
                                // released, the callback receives 0 instead of a handle.
                                onRenderHandleChanged(renderingUnit?.renderInfo ?: 0)
                            }
                        }
                    }
                    onAfterCameraRun?.let {
                        addOnRenderStatusChangedListener { old, new ->
                            if (old == us.zoom.common.render.RenderStatus.Ready && new == us.zoom.common.render.RenderStatus.Running) {
                                onAfterCameraRun(currentCameraId ?: "")
                            }
                        }
                    }
                    onBeforeCameraStop?.let {
                        addOnRenderStatusChangedListener { old, new ->
                            if (old == us.zoom.common.render.RenderStatus.Running && new == us.zoom.common.render.RenderStatus.Ready) {
                                onBeforeCameraStop(currentCameraId ?: "")
                            }
                        }
                    }
                    // Listeners are added before the preview starts, so the first status
                    // transitions reach them.
                    setCameraId(cameraId)
                }
            },
            update = {
                // apply the latest display rotation and camera
                val latestDisplayRotation = displayRotation
                val currentDisplayRotation = it.currentDisplayRotation
                if (latestDisplayRotation != currentDisplayRotation) {
                    it.setDisplayRotation(latestDisplayRotation)
                }
                val latestCameraId = cameraId
                val currentCameraId = it.currentCameraId
                if (latestCameraId != currentCameraId) {
                    it.resetCamera(latestCameraId)
                }
            },
            modifier = Modifier.fillMaxSize()
        )
    }
}

/**
 * Creates a [Path] object representing an arrow shape with a rounded rectangle background.
 *
 * This function generates a [Path] that combines a rounded rectangle with an arrow shape.
 * The arrow can be positioned relative to the rectangle, and its size and shape can be
 * customized. The rectangle's corners are rounded.
 *
 * The generated path is suitable for use with rendering functions like [Canvas] to display
 * the arrow graphically.
 *
 * @param size The size of the entire path, including the arrow.  This defines the bounding box of the drawing.
 * @param radius The radius of the rounded corners of the rectangle portion.
 * @param arrowOffset The ratio of the arrow position along the edge, ranging from 0.0 to 1.0.
 *   A value of 0.5 centers the arrow, 1.0 positions it at the end, and 0.0 at the start of the corresponding edge.
 * @param arrowWidthDp The width of the arrow head's base.
 * @param arrowHeightDp The height of the arrow head.
 * @param arrowPosition The direction the arrow head points.
 * @return A [Path] object representing the arrow shape with a rounded rectangle.
 *
 * @see Canvas
 */
internal fun DrawScope.getPath(
    size: Size,
    arrowOffset: Float = 0.5f,
    radius: Dp = 10.dp,
    arrowWidthDp: Dp = 20.dp,
    arrowHeightDp: Dp = 10.dp,
    arrowPosition: ArrowDirection = ArrowDirection.UP,
): Path {
    // Dp values are converted with the DrawScope's density, so the shape scales with the screen.
    val radiusPx = radius.toPx()
    val arrowSizePx = arrowWidthDp.toPx()
    val arrowHeightPx = arrowHeightDp.toPx()

    val path = Path()

    val w = size.width
    val h = size.height

    when (arrowPosition) {
        ArrowDirection.UP -> {
            val midArrowSize = arrowSizePx / 2
            // The base is centred on w * arrowOffset. With w = 200, offset 0.5 and a 20 px base,
            // arrowX = 90 and the apex is at x = 100. At offset 0.0, arrowX = -10, so half the
            // base lies left of the bounds.
            val arrowX = w * arrowOffset - midArrowSize

            // The rectangle starts at y = arrowHeightPx, leaving the top strip for the triangle.
            // The triangle's base sits on the rectangle's top edge.
            path.addRoundRect(
                RoundRect(
                    rect = Rect(0f, arrowHeightPx, w, h),
                    topLeft = CornerRadius(radiusPx, radiusPx),
                    topRight = CornerRadius(radiusPx, radiusPx),
                    bottomRight = CornerRadius(radiusPx, radiusPx),
                    bottomLeft = CornerRadius(radiusPx, radiusPx)
                )
            )
            // draw triangle
            path.moveTo(arrowX, arrowHeightPx)
            path.lineTo(arrowX + midArrowSize, 0.0f)
            path.lineTo(arrowX + arrowSizePx, arrowHeightPx)
            path.close()
        }

        ArrowDirection.DOWN -> {
            val midArrowSize = arrowSizePx / 2
            val arrowX = w * arrowOffset - midArrowSize

            // The rectangle stops arrowHeightPx above the bottom, and the apex touches y = h.
            path.addRoundRect(
                RoundRect(
                    rect = Rect(0f, 0f, w, h - arrowHeightPx),
                    topLeft = CornerRadius(radiusPx, radiusPx),
                    topRight = CornerRadius(radiusPx, radiusPx),
                    bottomRight = CornerRadius(radiusPx, radiusPx),
                    bottomLeft = CornerRadius(radiusPx, radiusPx)
                )
            )
            // draw triangle
            path.moveTo(arrowX, h - arrowHeightPx)
            path.lineTo(arrowX + midArrowSize, h)
            path.lineTo(arrowX + arrowSizePx, h - arrowHeightPx)
            path.close()

        }

        ArrowDirection.LEFT -> {
            val midArrowSize = arrowSizePx / 2
            // For side arrows the offset is measured along the height instead of the width.
            val arrowY  = h * arrowOffset - midArrowSize

            // The rectangle starts at x = arrowHeightPx, and the apex touches x = 0.
            path.addRoundRect(
                RoundRect(
                    rect = Rect(arrowHeightPx, 0f, w, h),
                    topLeft = CornerRadius(radiusPx, radiusPx),
                    topRight = CornerRadius(radiusPx, radiusPx),
                    bottomRight = CornerRadius(radiusPx, radiusPx),
                    bottomLeft = CornerRadius(radiusPx, radiusPx)
                )
            )
            // draw triangle

            path.moveTo(arrowHeightPx,arrowY)
            path.lineTo(0f, arrowY + midArrowSize)
            path.lineTo(arrowHeightPx, arrowY + arrowSizePx)
            path.close()

        }

        ArrowDirection.RIGHT -> {
            val midArrowSize = arrowSizePx / 2
            val arrowY  = h * arrowOffset - midArrowSize

            // The rectangle ends arrowHeightPx before the right edge, and the apex touches x = w.
            path.addRoundRect(
                RoundRect(
                    rect = Rect(0f, 0f, w - arrowHeightPx, h),
                    topLeft = CornerRadius(radiusPx, radiusPx),
                    topRight = CornerRadius(radiusPx, radiusPx),
                    bottomRight = CornerRadius(radiusPx, radiusPx),
                    bottomLeft = CornerRadius(radiusPx, radiusPx)
                )
            )
            // draw triangle

            path.moveTo(w - arrowHeightPx, arrowY)
            path.lineTo(w, arrowY + midArrowSize)
            path.lineTo(w - arrowHeightPx, arrowY + arrowSizePx)
            path.close()
        }
        else -> {}
    }
    // The path holds two closed contours, the rectangle and the triangle. If the position matches
    // no branch, the path stays empty.
    path.close()
    return path
}

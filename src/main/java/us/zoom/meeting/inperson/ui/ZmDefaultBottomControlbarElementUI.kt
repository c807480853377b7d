/*
 * Builds the Compose bottom bar for an in-person recording. DefaultBottomBar stacks, from top to
 * bottom, a drag handle, the elapsed time, a waveform row that appears only while recording, and a
 * row of toolbar buttons. It picks DefaultControlBar when the state has no fullItem and
 * fullControlBar when it has one. Each button's icon, label, enabled flag, accessibility text and
 * click handler come from a ZmToolbarBtnItem in InPersonBottomBarState.DefaultState and pass
 * unchanged to ToolbarButton. The previews build sample states for both layouts.
 */
package us.zoom.meeting.inperson.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.focused
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import us.zoom.meeting.inperson.data.InPersonBottomBarState
import us.zoom.meeting.inperson.data.ZmToolbarBtnItem
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.uicommon.utils.TimeUtils
import us.zoom.videomeetings.R

/**
 * Lays out two buttons with ConstraintLayout. The start button sits in the middle of the bar, and
 * the end button sits in the gap to its right. While the start button is disabled, a progress ring
 * is drawn over it.
 */
@Composable
fun DefaultControlBar(item: InPersonBottomBarState.DefaultState) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp)
    ) {
        val (center, endItem) = createRefs()
        Box(
            modifier = Modifier.constrainAs(center) {
                // Linking start and end to the parent centres the box horizontally, and linking
                // top and bottom centres it vertically, whatever size the end button has.
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            contentAlignment = Alignment.TopStart
        ) {
            ToolbarButton(
                modifier = Modifier,
                iconId = item.startItem.iconId,
                nameId = item.startItem.nameId,
                enabled = item.startItem.enabled,
                isPrimaryColor = false,
                accTextId = item.startItem.accId,
                onClick = item.startItem.onClick
            )
            // The ring goes in the same Box as the button, so it stacks on top of it; at 70dp it
            // is centred over the button by its own align modifier.
            if (!item.startItem.enabled) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(70.dp)
                        .align(Alignment.Center),
                    color = colorResource(id = R.color.zm_v1_white),
                    strokeWidth = 5.dp
                )
            }
        }
        Box(
            modifier = Modifier.constrainAs(endItem) {
                // Linking to center.end and parent.end centres the end button in the leftover
                // space to the right. Linking its bottom to the centre box's bottom makes the two
                // buttons end on the same line even when their heights differ.
                start.linkTo(center.end)
                end.linkTo(parent.end)
                bottom.linkTo(center.bottom)
            },
            contentAlignment = Alignment.TopStart
        ) {
            ToolbarButton(
                modifier = Modifier,
                iconId = item.endItem.iconId,
                nameId = item.endItem.nameId,
                enabled = item.endItem.enabled,
                isPrimaryColor = true,
                accTextId = item.endItem.accId,
                onClick = item.endItem.onClick
            )
        }
    }
}

/**
 * Three-button layout: fullItem, then startItem, then endItem, spread out with SpaceBetween. It
 * draws nothing when fullItem is null.
 */
@Composable
fun fullControlBar(item: InPersonBottomBarState.DefaultState) {
    // The code below reads item.fullItem's fields without null checks and relies on this early
    // return to guard them.
    item.fullItem
        ?: return
    // Bottom alignment puts the lower edges of buttons with different heights on one line. Only
    // the fullItem and endItem buttons use the primary colour.
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Bottom) {
        ToolbarButton(
            modifier = Modifier,
            iconId = item.fullItem.iconId,
            nameId = item.fullItem.nameId,
            enabled = item.fullItem.enabled,
            isPrimaryColor = true,
            accTextId = item.fullItem.accId,
            onClick = item.fullItem.onClick
        )
        ToolbarButton(
            modifier = Modifier,
            iconId = item.startItem.iconId,
            nameId = item.startItem.nameId,
            enabled = item.startItem.enabled,
            isPrimaryColor = false,
            accTextId = item.startItem.accId,
            onClick = item.startItem.onClick
        )
        ToolbarButton(
            modifier = Modifier,
            iconId = item.endItem.iconId,
            nameId = item.endItem.nameId,
            enabled = item.endItem.enabled,
            isPrimaryColor = true,
            accTextId = item.endItem.accId,
            onClick = item.endItem.onClick
        )
    }
}

/**
 * Shows the elapsed time as the formatted string from TimeUtils.formatDuration. For accessibility
 * it exposes a longer string resource with that same formatted time inserted.
 */
@Composable
fun DefaultTimeBar(time: Long) {
    val timeStr = TimeUtils.formatDuration(time)
    val axxStr = stringResource(
        id = R.string.zm_meeting_ax_recording_duration_893176,
        timeStr
    )
    // The semantics text replaces what a screen reader announces, while the visible text stays the
    // short duration. Setting focused = true marks this node as focused in the semantics tree.
    Text(
        modifier = Modifier
            .padding(horizontal = 0.dp, vertical = 8.dp)
            .semantics(mergeDescendants = false) {
                text = AnnotatedString(axxStr)
                focused = true
            },
        text = timeStr,
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 24.sp,
        textAlign = TextAlign.Center,
        color = colorResource(id = R.color.zm_v2_txt_information)
    )
}


/**
 * Draws nothing unless isRecordingInProgress is true. Otherwise it draws a 48dp row split into two
 * equal halves by weight(1f): the waveform on the left and a timeline image with a grey line on
 * the right. The modifier parameter is reused for the row and both halves, so anything a caller
 * passes in applies to all three.
 */
@Composable
fun DefaultAnimationBar(
    modifier: Modifier,
    isRecordingInProgress: Boolean,
    audioData: List<Int>,
    show: Boolean = false,
) {
    if(isRecordingInProgress){
        Row(modifier = modifier
            .fillMaxWidth()
            .height(48.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            AudioWaveformView(
                modifier = modifier.weight(1f),
                audioData = audioData,
                waveColor = colorResource(
                    id = R.color.border_border_primary
                ),
                show = show,
            )
            Box(modifier = modifier.weight(1f),
                contentAlignment = Alignment.Center
            ) {
                // The empty contentDescription keeps this image out of what a screen reader
                // announces.
                Image(
                    painterResource(id = R.drawable.zm_ic_timeline_vector),
                    contentDescription = "",
                    modifier = Modifier
                        .wrapContentWidth()
                        .align(Alignment.CenterStart),
                    contentScale = ContentScale.Crop
                )
                // Drawn after the Image, so it paints over it. The y value size.height / 2 puts
                // the line across the vertical middle of the canvas, and the strokeWidth of 4f is
                // in pixels, not dp.
                Canvas(modifier = Modifier.fillMaxWidth()) {
                    drawLine(
                        color = Color(0xFF98A0A9),
                        start = Offset(0f, size.height / 2),
                        end = Offset(size.width, size.height / 2),
                        strokeWidth = 4f
                    )
                }
            }
        }
    }
}

/**
 * Top-level entry point that puts the sections into one column. The caller supplies the state,
 * elapsed time, recording flag, audio samples, animation flag and onDrag callback.
 */
@Composable
fun DefaultBottomBar(
    item: InPersonBottomBarState.DefaultState,
    time: Long,
    isRecordingInProgress: Boolean,
    audioData: List<Int>,
    showAnimation: Boolean,
    onDrag: () -> Unit,
) {
    val modifier = Modifier.fillMaxWidth()
    // clickable comes before background and padding in the chain, so a tap anywhere in the bar,
    // padding included, calls onDrag. The empty semantics block with mergeDescendants = false adds
    // a node without merging its children, so each child stays separately reachable by
    // accessibility services.
    Column(
        modifier = modifier
            .clickable { onDrag() }
            .background(
                color = ZMPrismTheme.colors.bgPrimary
            )
            .padding(horizontal = 0.dp, vertical = 8.dp)
            .semantics(mergeDescendants = false) {},
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DragIndicator()
        DefaultTimeBar(time)
        // A bare Modifier is passed here, so the waveform row and its halves get no extra
        // modifiers from this caller.
        DefaultAnimationBar(
            Modifier, isRecordingInProgress, audioData, show = showAnimation
        )
        // The null check on fullItem is the only thing that chooses between the two-button and
        // three-button layouts.
        if(item.fullItem == null){
            DefaultControlBar(item)
        }else{
            fullControlBar(item)
        }

    }
}

/**
 * Centred handle image across the full width. Like the timeline image, it has an empty
 * contentDescription.
 */
@Composable
fun DragIndicator() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,

        ) {
        Image(
            painterResource(id = R.drawable.zm_ic_resize_indicator_vector),
            contentDescription = "",
            modifier = Modifier
                .wrapContentWidth(),
            contentScale = ContentScale.Crop
        )
    }
}

@Preview
@Composable
private fun DragIndicatorPreview() {
    DragIndicator()
}

/**
 * State without a fullItem, so this preview shows the DefaultControlBar layout. A single audio
 * sample and showAnimation = true exercise the waveform path.
 */
@Preview
@Composable
private fun DefaultBottomBarPreview() {
    DefaultBottomBar(item = InPersonBottomBarState.DefaultState(true,
        startItem = ZmToolbarBtnItem(
            iconId = R.drawable.zm_ic_pause_vector,
            nameId = R.string.zm_record_btn_pause,
            onClick = {},
            enabled = true,
            accId = R.string.zm_record_btn_pause
        ),
        endItem = ZmToolbarBtnItem(
            iconId = R.drawable.zm_ic_done_vector,
            nameId = R.string.zm_btn_end_meeting,
            onClick = {},
            enabled = true,
            accId = R.string.zm_btn_end_meeting
        )),
        time = 78L,
        isRecordingInProgress = true,
        audioData = listOf(1),
        showAnimation = true,
        onDrag = {},
    )
}
/**
 * The same state with a fullItem added, which sends DefaultBottomBar down the fullControlBar path.
 */
@Preview
@Composable
private fun DefaultFullBottomBarPreview() {
    DefaultBottomBar(item = InPersonBottomBarState.DefaultState(true,
        fullItem = ZmToolbarBtnItem(
            iconId = R.drawable.zm_ic_delete_vector,
            nameId = R.string.zm_record_btn_pause,
            onClick = {},
            enabled = true,
            accId = R.string.zm_record_btn_pause
        ),
        startItem = ZmToolbarBtnItem(
            iconId = R.drawable.zm_ic_pause_vector,
            nameId = R.string.zm_record_btn_pause,
            onClick = {},
            enabled = true,
            accId = R.string.zm_record_btn_pause
        ),
        endItem = ZmToolbarBtnItem(
            iconId = R.drawable.zm_ic_done_vector,
            nameId = R.string.zm_btn_end_meeting,
            onClick = {},
            enabled = true,
            accId = R.string.zm_btn_end_meeting
        )),
        time = 78L,
        isRecordingInProgress = true,
        audioData = listOf(1),
        showAnimation = true,
        onDrag = {},
    )
}

/*
 * Holds two fixed composable lambdas that lay out sample meeting toolbars from hard-coded resource
 * IDs, with every click handler left empty. The first lambda draws two ToolbarButton calls in a
 * black row. The second builds four groups of ZmToolbarItem and hands them to FloatingToolbar
 * inside a full-width box painted with the private background color. Because the lambdas are vals
 * of an object, each is created once and then reused. The getter functions return those same
 * stored lambdas under the JVM names "getLambda-1" and "getLambda-2", so Java callers reach them
 * by those names.
 */
package us.zoom.component.businessline.meeting.feature.bar.tool.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import us.zoom.component.businessline.meeting.feature.bar.tool.data.ZmToolbarItem
import us.zoom.videomeetings.R

/**
 * Composable singletons for ZmToolbarElementUI.kt
 */
internal object ComposableSingletonsZmToolbarElementUIKt {
    // Opaque dark gray (0xFF1C1C1E)
    private val DefaultToolbarBackgroundColor = Color(4280032286)

    /**
     * A row of two toolbar buttons on a black background.
     */
    val toolbarLambda1: @Composable () -> Unit = {
        Row(
            modifier = Modifier
                .background(Color.Black),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // This call leaves enabled unset, so ToolbarButton's default applies, unlike the call
            // below.
            ToolbarButton(
                iconId = R.drawable.icon_toolbar_mic_off,
                nameId = R.string.zm_btn_unmute,
                onClick = {}
            )
            // Same icon, label and empty handler as the button before, but with enabled = false,
            // so the row shows one button in two states side by side.
            ToolbarButton(
                iconId = R.drawable.icon_toolbar_mic_off,
                nameId = R.string.zm_btn_unmute,
                enabled = false,
                onClick = {}
            )
        }
    }

    /**
     * A full-width floating toolbar with start, middle, end and more items.
     */
    val toolbarLambda2: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(DefaultToolbarBackgroundColor),
            contentAlignment = Alignment.TopStart,
        ) {
            // The mute and stop-video items make up the start group, passed as itemsStart below;
            // both set enabled = true explicitly.
            val leftAndLeftEndItems = listOf(
                ZmToolbarItem(
                    iconId = R.drawable.icon_toolbar_mic_off,
                    nameId = R.string.zm_btn_unmute,
                    enabled = true,
                    onClick = {}
                ), ZmToolbarItem(
                    iconId = R.drawable.icon_toolbar_video_on,
                    nameId = R.string.zm_btn_stop_video,
                    enabled = true,
                    onClick = {}
                )
            )
            // Both middle items set showRedDot = true. This group is the one FloatingToolbar can
            // partly hide, and it reports hidden items through the range callback, which this
            // lambda ignores.
            val centerItems = listOf(
                ZmToolbarItem(
                    iconId = R.drawable.icon_toolbar_plist,
                    nameId = R.string.zm_btn_participants,
                    showRedDot = true,
                    enabled = true,
                    onClick = {}
                ),
                ZmToolbarItem(
                    iconId = R.drawable.icon_toolbar_chat,
                    nameId = R.string.zm_btn_chat_109011,
                    showRedDot = true,
                    enabled = true,
                    onClick = {}
                )
            )
            // A single end-meeting item makes up the end group, passed as itemsEnd.
            val rightAndRightEndItems = listOf(
                ZmToolbarItem(
                    iconId = R.drawable.icon_toolbar_end,
                    nameId = R.string.zm_btn_end_meeting,
                    enabled = true,
                    onClick = {}
                )
            )
            // This item goes to FloatingToolbar as its own itemMore argument rather than inside
            // any of the three lists.
            val moreItem = ZmToolbarItem(
                iconId = R.drawable.icon_toolbar_more,
                nameId = R.string.zm_btn_more_no_dot,
                enabled = true,
                onClick = {}
            )
            // Modifier.align(Center) overrides the Box's TopStart contentAlignment for this child
            // only, so the toolbar sits centered. The range callback ignores both values, so
            // nothing here reacts to middle items hidden for lack of width.
            FloatingToolbar(
                modifier = Modifier.align(Alignment.Center),
                itemsStart = leftAndLeftEndItems,
                itemsMiddle = centerItems,
                itemsEnd = rightAndRightEndItems,
                itemMore = moreItem,
                onMiddleInvisibleRangeChanged = { invisibleStart, invisibleEnd ->
                    // No-op
                },
            )
        }
    }

    /**
     * Returns [toolbarLambda1].
     */
    @JvmName("getLambda-1")
    fun getToolbarLambda1(): @Composable () -> Unit = toolbarLambda1

    /**
     * Returns [toolbarLambda2].
     */
    @JvmName("getLambda-2")
    fun getToolbarLambda2(): @Composable () -> Unit = toolbarLambda2
}

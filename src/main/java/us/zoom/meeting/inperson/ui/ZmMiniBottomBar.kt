/*
 * Composable for the collapsed bottom bar of the in-person page. One row holds the state's left
 * button, the elapsed time and a 120dp animation bar, and a tap on the row calls the state's
 * onExpand.
 */
package us.zoom.meeting.inperson.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import us.zoom.meeting.inperson.data.InPersonBottomBarState
import us.zoom.prism.compose.theme.ZMPrismTheme

/**
 * The small bottom bar: the pause/resume button, the elapsed time and, while the meeting records,
 * the waveform; a tap on the bar opens the full bar again.
 */
@Composable
fun MiniBottomBar(
    item: InPersonBottomBarState.MiniState,
    elpasedTime: Long,
    audioLevels: List<Int>,
    isVideoMuted: Boolean,
) {
    // clickable comes before padding, so the padding area also takes the expand tap.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ZMPrismTheme.colors.bgPrimary)
            .clickable { item.onExpand() }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The button's icon, labels, enabled flag and action all come from the state's leftItem,
        // so the bar holds no button logic of its own.
        ToolbarButton(
            modifier = Modifier,
            iconId = item.leftItem.iconId,
            nameId = item.leftItem.nameId,
            enabled = item.leftItem.enabled,
            smallMode = true,
            accTextId = item.leftItem.accId,
            onClick = item.leftItem.onClick,
        )
        // The elapsed time arrives as a raw Long from the caller, and DefaultTimeBar turns it into
        // text.
        DefaultTimeBar(elpasedTime)
        DefaultAnimationBar(Modifier.width(120.dp), isVideoMuted, audioLevels, isVideoMuted)
    }
}

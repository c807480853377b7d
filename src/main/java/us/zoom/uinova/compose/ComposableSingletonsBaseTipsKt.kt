/*
 * Defines a composable lambda value that stacks seven ZmBaseTip calls in one column. Each call
 * passes a different mix of optional arguments: icon, title, long message, bottom or right click
 * text, and action icon. A full-size Box pins the column to the bottom centre. The column centres
 * each tip horizontally, 8 dp apart. Every click callback given is an empty lambda, so the preview
 * shows layout only.
 */
package us.zoom.uinova.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Preview of the tip variants stacked at the bottom of the screen
val ZmBaseTipPreviewMeetingTip = @Composable {
    // Filling the whole area with BottomCenter alignment keeps the stack on the bottom edge
    // whatever its height.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Narrower tips line up on the column's centre line because of the horizontal centring.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Baseline case with only a message, and no icon or actions.
            ZmBaseTip(
                message = "This is a tip"
            )
            // Adds a leading icon; with a null contentDescription the icon has no accessibility
            // label.
            ZmBaseTip(
                icon = { Icon(imageVector = Icons.Default.Favorite, contentDescription = null) },
                message = "This is a tip with icon"
            )
            // The message here is far longer than one line, which shows how ZmBaseTip lays out
            // wrapped text.
            ZmBaseTip(
                icon = { Icon(imageVector = Icons.Default.Favorite, contentDescription = null) },
                message = "This is a long long long long long long long long long long long long long long long long long long long long long text"
            )
            // Uses the same long message, with a title added.
            ZmBaseTip(
                icon = { Icon(imageVector = Icons.Default.Favorite, contentDescription = null) },
                title = "it is a title",
                message = "This is a long long long long long long long long long long long long long long long long long long long long long text"
            )
            // Pairs bottom click text with a no-op onBottomClick.
            ZmBaseTip(
                icon = { Icon(imageVector = Icons.Default.Favorite, contentDescription = null) },
                message = "Meeting tip with Icon, message, and click text at the bottom",
                clickTextAtBottom = "Web settings",
                onBottomClick = {}
            )
            // Pairs right-side click text with a no-op onRightClick.
            ZmBaseTip(
                icon = { Icon(imageVector = Icons.Default.Favorite, contentDescription = null) },
                message = "Meeting tip with Icon, message, and click text at the right",
                clickTextAtRight = "OK",
                onRightClick = {}
            )
            // Combines bottom click text with showActionIcon = true and a Close action icon.
            ZmBaseTip(
                icon = { Icon(imageVector = Icons.Default.Favorite, contentDescription = null) },
                message = "Meeting tip with Icon, message, click text at the bottom, and click button at the right",
                clickTextAtBottom = "Web settings",
                showActionIcon = true,
                actionIcon = Icons.Default.Close
            )
        }
    }
}

/*
 * Stores reusable composable lambdas as values of one object, so each is created once and can be
 * passed to any matching composable slot. The icon and button lambdas emit a single element each.
 * The three message lambdas all call the private WaitingBox with different string resources, so a
 * styling change there affects every waiting prompt. The button lambdas use RowScope as receiver,
 * so they fit slots that run inside a Row.
 */
package us.zoom.meeting.inperson.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.videomeetings.R

object `ComposableSingletons$ZmPersonalMeetingPageKt` {

    /**
     * 编辑图标
     */
    val `lambda-editIcon`: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Edit,
            contentDescription = "",
            modifier = Modifier.size(16.dp),
        )
    }

    /**
     * 等待中的转圈提示
     */
    val `lambda-waitingMessage`: @Composable () -> Unit = {
        WaitingBox(stringResource(R.string.zm_msg_waiting))
    }

    /**
     * 结束录制时的提示
     */
    val `lambda-endRecordingMessage`: @Composable () -> Unit = {
        WaitingBox(stringResource(R.string.zm_meeting_end_recording_899636))
    }

    /**
     * 取消按钮的文字
     */
    val `lambda-cancelButton`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.zm_btn_cancel))
    }

    /**
     * 确定按钮的文字
     */
    val `lambda-okButton`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.zm_btn_ok))
    }

    /**
     * 等待中的转圈提示
     */
    val `lambda-dialogWaitingMessage`: @Composable () -> Unit = {
        WaitingBox(stringResource(R.string.zm_msg_waiting))
    }

    /**
     * Draws a fixed 250 by 60 dp card holding a spinner and the message; the card does not grow
     * with a longer message.
     */
    @Composable
    private fun WaitingBox(message: String) {
        // The background comes before the padding, so the 8 dp inset lies inside the rounded
        // themed background rather than around it.
        Box(
            modifier = Modifier
                .size(250.dp, 60.dp)
                .background(
                    ZMPrismTheme.colors.backgroundColor,
                    MaterialTheme.shapes.medium,
                )
                .padding(8.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // No progress value is passed, so the spinner runs indeterminately; at 42 dp it
                // fits in the 44 dp of height left after 8 dp of padding top and bottom (60 - 16).
                CircularProgressIndicator(
                    modifier = Modifier.size(42.dp),
                    color = ZMPrismTheme.colors.progressColor,
                    trackColor = MaterialTheme.colorScheme.surfaceVariant,
                )
                Text(
                    text = message,
                    color = ZMPrismTheme.colors.textColor,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}

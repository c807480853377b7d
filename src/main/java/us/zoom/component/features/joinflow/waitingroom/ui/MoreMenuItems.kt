/*
 * Emits the waiting room's overflow menu entries: a report item every time, and a chat item only
 * when showChatInMore is true. Both click handlers run the caller's callback first and then set
 * expanded to false, so the menu closes after each choice.
 */
package us.zoom.component.features.joinflow.waitingroom.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import us.zoom.prism.compose.widgets.menu.menuItem
import us.zoom.videomeetings.R

@Composable
private fun ColumnScope.MoreMenuItems(
    onClickReport: () -> Unit,
    showChatInMore: Boolean,
    unReadChatCount: Long,
    onClickChat: () -> Unit,
    expanded: MutableState<Boolean>
) {
    val reportLabel = stringResource(id = R.string.zm_report_issue_in_waiting_room_311387)
    // Keyed on onClickReport, so a new lambda is built only when that callback changes.
    val onClickReportAction = remember(onClickReport) {
        {
            onClickReport()
            expanded.value = false
        }
    }

    menuItem(
        text = reportLabel,
        onClick = onClickReportAction,
        leadingIcon = ZmWaitingRoomElementUI.instance.reportIcon,
    )

    if (showChatInMore) {
        val chatTitle = when {
            // A positive count such as 3 picks the unread-message string formatted with 3; zero or
            // a negative count falls back to the plain chat label.
            unReadChatCount > 0L -> {
                stringResource(id = R.string.zm_lbl_unread_message_147675, unReadChatCount)
            }

            else -> stringResource(id = R.string.zm_btn_chat_109011)
        }
        val chatAction = remember(onClickChat) {
            {
                onClickChat()
                expanded.value = false
            }
        }

        menuItem(
            text = chatTitle,
            onClick = chatAction,
            leadingIcon = ZmWaitingRoomElementUI.instance.chatIcon,
        )
    }
}

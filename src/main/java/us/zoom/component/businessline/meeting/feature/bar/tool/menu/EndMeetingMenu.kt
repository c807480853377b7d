/*
 * Shows the toolbar's end-meeting popup, which holds an end button for hosts, a leave button and a
 * cancel button. MainPage draws the popup frame with ToolbarStyle width and background and places
 * MenuContent inside it. Every button, and the popup's own dismiss request, routes to one of three
 * private handlers. Each handler logs, then tells the controller to dismiss this menu, and the end
 * or leave handler then asks the controller to act. The menu keeps no state besides the controller
 * and its tag.
 */
package us.zoom.component.businessline.meeting.feature.bar.tool.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import us.zoom.component.businessline.meeting.business.menu.MeetingMenu
import us.zoom.component.businessline.meeting.feature.bar.tool.controller.ZmToolbarPageController
import us.zoom.component.businessline.meeting.feature.bar.tool.data.ToolbarStyle
import us.zoom.component.businessline.meeting.utils.MeetingRoles
import us.zoom.core.helper.Logger2
import us.zoom.prism.compose.widgets.button.ButtonStyle
import us.zoom.prism.compose.widgets.button.ZMPrismButtonVariation
import us.zoom.prism.compose.widgets.button.ZmBasicButton
import us.zoom.prism.compose.widgets.menu.menu
import us.zoom.videomeetings.R

/**
 * The controller is handed this instance on every dismiss, so it can tell which menu to close; tag
 * comes from the creator unchanged.
 */
class EndMeetingMenu(
    private val controller: ZmToolbarPageController,
    override val tag: String
) : MeetingMenu {
    companion object {
        private const val TAG = "EndMeetingMenu"
    }

    @Composable
    override fun MainPage() {
        val style = ToolbarStyle
        // expanded is fixed to true, so the popup shows whenever MainPage is composed, and closing
        // it depends on the controller reacting to onMenuDismiss.
        menu(
            modifier = Modifier
                .width(style.menuWidth())
                .background(style.menuBackgroundColor()),
            expanded = true,
            onDismissRequest = ::onClickDismiss
        ) { MenuContent() }
    }

    @Composable
    private fun MenuContent() {
        // Only users who may end the meeting get the "end" button
        val isHost = remember { MeetingRoles.isHost() }
        val buttonColor = Color(0xFFFFFFFE)
        val endMeetingButtonStyle = ButtonStyle.Primary
            .colors()
            .copy(
                containerColor = Color(0xFFDD004A),
                contentColor = buttonColor
            )
        val leaveMeetingButtonStyle = ButtonStyle.Primary
            .colors()
            .copy(
                containerColor = Color(0x1AFFFFFF),
                contentColor = buttonColor
            )

        // The red style goes on only one button. For hosts that is the end button above, so leave
        // takes the faint style. For everyone else leave is the only action, so it gets red.
        val updatedButtonStyle = if (isHost) {
            leaveMeetingButtonStyle
        } else {
            endMeetingButtonStyle
        }
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (isHost) {
                ZmBasicButton(
                    modifier = Modifier.fillMaxWidth(),
                    variation = ZMPrismButtonVariation.Filled,
                    text = stringResource(id = R.string.zm_sip_meet_inmeeting_dialog_end_108086),
                    onClick = ::onClickEndMeeting,
                    colors = endMeetingButtonStyle
                )
                Spacer(modifier = Modifier.height(12.dp))
            }
            ZmBasicButton(
                modifier = Modifier.fillMaxWidth(),
                variation = ZMPrismButtonVariation.Filled,
                text = stringResource(id = R.string.zm_sip_meet_inmeeting_dialog_leave_108086),
                onClick = ::onClickLeaveMeeting,
                colors = updatedButtonStyle
            )
            Spacer(modifier = Modifier.height(12.dp))
            // Cancel calls the same handler as a dismiss request from the popup itself, so both
            // close the menu without making any request.
            ZmBasicButton(
                modifier = Modifier.fillMaxWidth(),
                variation = ZMPrismButtonVariation.Text,
                text = stringResource(id = R.string.zm_btn_cancel),
                onClick = ::onClickDismiss,
                colors = ButtonDefaults.textButtonColors(contentColor = buttonColor)
            )
        }
    }

    /**
     * The menu is dismissed before the end or leave request. Dismiss only dismisses it and makes no
     * request.
     */
    private fun onClickEndMeeting() {
        Logger2.log(TAG, "onClickEndMeeting called")
        controller.onMenuDismiss(this)
        controller.requestEndMeeting()
    }

    private fun onClickDismiss() {
        Logger2.log(TAG, "onClickDismiss called")
        controller.onMenuDismiss(this)
    }

    /**
     * Follows the same order as ending, with the dismiss first and then the leave request; hosts
     * and non-hosts both reach this handler.
     */
    private fun onClickLeaveMeeting() {
        Logger2.log(TAG, "onClickLeaveMeeting called")
        controller.onMenuDismiss(this)
        controller.requestLeaveMeeting()
    }
}

/*
 * Shows a blocking alert saying the meeting is being archived. Its body is built from string
 * resources plus optional texts that the native conference session supplies. "Got it" acknowledges
 * the archive and "leave" exits the meeting, by phone when isPhoneACR is set, and both then remove
 * the dialog through alertPageController. meetingInfo and session are read once when the dialog is
 * constructed and are shared by every helper. All texts are computed inside remember, so they are
 * built on first composition and are not refreshed if the session's values change later.
 */
package us.zoom.component.businessline.meeting.business.dialog

import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import us.zoom.component.businessline.meeting.layout.common.controller.ZmMeetingAlertPageController
import us.zoom.component.businessline.meeting.utils.MeetingUtils
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.core.helper.Logger2
import us.zoom.prism.compose.widgets.dialog.DialogStyle
import us.zoom.prism.compose.widgets.dialog.showAlertDialog
import us.zoom.uinova.compose.RichText
import us.zoom.videomeetings.R

/**
 * Compose dialog reminding the user that the meeting is being archived, offering to leave the meeting.
 */
class ArchiveReminderDisclaimerDialog(
    private val alertPageController: ZmMeetingAlertPageController,
    private val archivingContent: String,
    private val isPhoneACR: Boolean,
) : MeetingDialog {

    companion object {
        private const val TAG = "ArchiveReminderDisclaimerDialog"
    }

    /**
     * Every session query below passes this conference info, so it must be the meeting the dialog
     * belongs to.
     */
    val meetingInfo = MeetingSdkHolder.getInstance().getConfInstController().getCurConfInst()
    val session = MeetingSdkHolder.getInstance().getConfInstController().getConfInstNative()

    @Composable
    override fun MainPage() {
        Logger2.e(TAG, "isPhoneACR=$isPhoneACR, archivingContent=$archivingContent")

        // This is computed first because both the status text and the message use it to decide
        // whether to ask the session for custom text.
        val isArchivingDisclaimerAvailable = remember { session.isArchivingDisclaimerAvailable(meetingInfo) }
        val leaveTextRes = remember { leaveButtonTextRes() }
        val accountOwnerLink = remember { accountOwnerLinkText() }
        val archivingStatusText = remember { archivingStatusText(isArchivingDisclaimerAvailable) }
        val disclaimerMsg = remember { buildDisclaimerMessage(isArchivingDisclaimerAvailable, accountOwnerLink) }

        // Back presses and outside touches are disabled, so the dialog closes only through one of
        // the two buttons.
        showAlertDialog(
            style = DialogStyle.Default,
            message = archivingStatusText,
            content = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    RichText(
                        modifier = Modifier.fillMaxWidth(),
                        text = disclaimerMsg,
                    )
                }
            },
            primaryText = stringResource(id = R.string.zm_btn_got_it),
            secondaryText = stringResource(id = leaveTextRes),
            onPrimaryClick = { acknowledgeArchive() },
            onSecondaryClick = { leaveMeeting() },
            cancelable = false,
            canceledOnOutsideTouch = false,
        )
    }

    private fun dismissDialog() {
        alertPageController.removeDialog(this@ArchiveReminderDisclaimerDialog)
    }

    private fun archivingStatusText(isMeetingArchivingDisclaimerAvailable: Boolean): String {
        return MeetingComponent.context.run {
            getString(R.string.zm_meeting_being_archiving_236360).let { resource ->
                if (isMeetingArchivingDisclaimerAvailable) {
                    // ifEmpty turns an empty status text into null, so both a null and an empty
                    // value fall back to the default resource.
                    session.getArchivingStatusText(meetingInfo)?.ifEmpty { null } ?: resource
                } else {
                    resource
                }
            }
        }
    }

    private fun buildDisclaimerMessage(
        isMeetingArchivingDisclaimerAvailable: Boolean,
        accountOwnerUrl: String,
    ): String = MeetingComponent.context.run {
        // Builds the message as: the disclaimer, then the account-owner line with the link, then a
        // blank line, then the archiving-content line. A non-empty extra is added after a single
        // newline.
        StringBuilder().apply {
            append(getString(R.string.zm_archive_archive_disclaimer_msg))
            append(getString(R.string.zm_archive_account_owner_msg_262229, accountOwnerUrl))
            append("\n\n")
            append(getString(R.string.zm_msg_meeting_being_archiving_dlg_262229, archivingContent))

            if (isMeetingArchivingDisclaimerAvailable) {
                session.getArchivingDisclaimerExtra(meetingInfo)?.ifEmpty { null }?.let {
                    append("\n")
                    append(it)
                }
            }
        }.toString()
    }

    private fun accountOwnerLinkText(): String {
        // Only null falls back to the resource here, so an empty link from the session is used as
        // it is.
        return session.getAccountOwnerLink(meetingInfo)
            ?: MeetingComponent.context.getString(R.string.zm_archive_account_owner_link_262229)
    }

    /**
     * Webinars get a "leave webinar" label, and all other meetings get the generic leave label.
     */
    private fun leaveButtonTextRes(): Int = if (session.isWebinar(meetingInfo)) {
        R.string.zm_bo_btn_leave_webinar_68355
    } else {
        R.string.zm_btn_leave_conference
    }

    private fun leaveMeeting() {
        val conf = MeetingSdkHolder.getInstance().getConfInstController().getConfInstNative()
        // Phone-ACR users leave through leaveByPhone, and everyone else uses a plain leave.
        if (isPhoneACR) {
            conf.leaveByPhone(meetingInfo)
        } else {
            conf.leave(meetingInfo)
        }
        // The dialog is removed after the leave call has been made.
        dismissDialog()
    }

    private fun acknowledgeArchive() {
        // The acknowledgement is recorded before the dialog is removed.
        MeetingUtils.acknowledgeArchive()
        dismissDialog()
    }
}

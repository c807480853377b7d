/*
 * Shows the disclaimer that a participant must accept to join a webinar. The title and body come
 * from DisclaimerPrivacyParam, and a resource string is used in place of either text that is
 * empty. Both buttons pass the choice to the native conference instance through setAgreement. A
 * refusal then leaves the meeting, and either choice removes the dialog through the alert page
 * controller. The fallback title is formatted with a topic resolved once from native conference
 * and user data.
 */
package us.zoom.component.businessline.meeting.business.dialog

import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import us.zoom.component.businessline.meeting.business.dialog.params.DisclaimerPrivacyParam
import us.zoom.component.businessline.meeting.layout.common.controller.ZmMeetingAlertPageController
import us.zoom.component.businessline.meeting.utils.MeetingUtils
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.prism.compose.widgets.dialog.showAlertDialog
import us.zoom.prism.compose.widgets.dialog.DialogStyle
import us.zoom.videomeetings.R

class JoinWebinarAsParticipantDialog(
    private val controller: ZmMeetingAlertPageController,
    private val disclaimerParam: DisclaimerPrivacyParam
) : MeetingDialog {

    companion object {
        private const val TAG = "JoinWebinarAsParticipantDialog"
    }

    @Composable
    override fun MainPage() {
        // remember runs the native lookups once, and recompositions reuse the resolved string.
        val userName = remember {
            resolveTopic()
        }
        // Only an empty string triggers the fallback, so any non-empty param text, even
        // whitespace, is shown as given.
        val title = disclaimerParam.titleText.ifEmpty {
            stringResource(
                id = R.string.zm_alert_remind_join_webinear_title_267230,
                userName
            )
        }
        val body = disclaimerParam.descriptionText.ifEmpty {
            stringResource(id = R.string.zm_ai_alert_join_webinar_578995)
        }
        showAlertDialog(
            style = DialogStyle.Alert,
            positiveButtonText = stringResource(id = R.string.zm_btn_ok),
            onPositiveButtonClick = {
                submitAgreement(true)
            },
            negativeButtonText = stringResource(id = R.string.zm_btn_leave_conf),
            onNegativeButtonClick = {
                submitAgreement(false)
            },
            title = title,
            description = body
        )
    }

    /**
     * The agreement is recorded before any leave call, and the dialog is removed last in both
     * cases.
     */
    private fun submitAgreement(isAgree: Boolean) {
        val confInfo = MeetingSdkHolder.getInstance().getConfInstController().getCurConfInst()
        MeetingSdkHolder.getInstance().getConfInstController().getConfInstNative()
            .setAgreement(confInfo, isAgree)
        if (!isAgree) {
            MeetingUtils.leaveMeeting()
        }
        dismiss()
    }

    private fun dismiss() {
        controller.removeDialog(this)
    }

    /**
     * Prefers the native meeting topic. If the topic is null or empty, it builds a topic from the
     * display name of the user that the native layer resolves for this conference.
     */
    private fun resolveTopic(): String {
        val context = MeetingComponent.context
        val confInfo = MeetingSdkHolder.getInstance().getConfInstController().getCurConfInst()
        var topic = MeetingSdkHolder.getInstance().getConfInstController().getConfInstNative()
            .getTopic(confInfo)
        if (!topic.isNullOrEmpty()) {
            return topic
        }
        val users = MeetingSdkHolder.getMeetingApi().userApis
        val user = users.userList
            .getUserInfo(confInfo, users.userNative.getUserIdForConf(confInfo, true))
        // When no user is found, topic keeps its native value. For example, a null topic with no
        // user returns an empty string through the fallback below.
        user?.let {
            topic = context.getString(
                R.string.zm_mi_meeting_topic_name_105983,
                users.userNative.getDisplayName(user)
            )
        }
        return topic ?: ""
    }
}

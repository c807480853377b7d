/*
 * Shows the alert used when joining a meeting needs authentication, and picks its text from checks
 * on the current conference instance. On first composition it asks the native layer whether an
 * intercloud join is blocked, and if so it shows only a cancel button. Otherwise it chooses
 * between sign-in and switch-account wording. That choice uses the native switch-account flag and
 * a guest-login check, which combines the native login requirement with a boolean policy selected
 * by webinar status. Both confirm labels lead to the same native login call, and cancel reports
 * the abandoned join through MeetingUtils before the controller removes the dialog.
 */
package us.zoom.component.businessline.meeting.business.dialog

import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.belrozo.videobox.util.ZMPolicyDataHelper
import us.zoom.component.businessline.meeting.layout.common.controller.ZmMeetingAlertPageController
import us.zoom.component.businessline.meeting.utils.MeetingUtils
import us.zoom.prism.compose.widgets.dialog.DialogStyle
import us.zoom.prism.compose.widgets.dialog.showAlertDialog
import us.zoom.videomeetings.R

class JoinConfirmLoginDialog(private val controller: ZmMeetingAlertPageController) : MeetingDialog {

    companion object {
        private const val TAG = "JoinConfirmLoginDialog"
    }

    @Composable
    override fun MainPage() {
        // remember keeps the first result, so recompositions do not query the native layer again,
        // and a later change in blocking state is not reflected while the dialog is shown.
        val isBlockedByIntercloudPolicy = remember { mutableStateOf(isSwitchAccountRequired()) }
        if (isBlockedByIntercloudPolicy.value) {
            showAlertDialog(
                style = DialogStyle.variation.primary,
                confirmButtonText = stringResource(R.string.zm_btn_cancel),
                onClickMainActionButton = ::handleCancel,
                body = stringResource(R.string.zm_join_meeting_fail_dialog_intercloud_msg_364406)
            )
        } else {
            // These two flags are also read only once, and they are never computed while the
            // blocked branch is the one shown.
            val isGuestSignInAllowed = remember { mutableStateOf(isGuestLoginAllowed()) }
            val isGuestLeaveAllowed = remember { mutableStateOf(isSignInRequired()) }
            val title: String
            val body: String?
            val confirmLabel: String

            // Guest sign-in takes precedence, so the sign-in wording wins even when a switch is
            // needed. For example, guest false and switch true gives the switch title and label,
            // while both false fall through to the same sign-in texts as this first branch.
            if (isGuestSignInAllowed.value) {
                title = stringResource(id = R.string.zm_join_auth_fail_sign_title_164979)
                body = stringResource(id = R.string.zm_join_auth_fail_msg_164979)
                confirmLabel = stringResource(id = R.string.zm_btn_login)
            } else if (isGuestLeaveAllowed.value) {
                title = stringResource(id = R.string.zm_join_auth_fail_switch_title_164979)
                body = stringResource(id = R.string.zm_join_auth_fail_msg_164979)
                confirmLabel = stringResource(id = R.string.zm_switch_account_129757)
            } else {
                title = stringResource(id = R.string.zm_join_auth_fail_sign_title_164979)
                body = stringResource(id = R.string.zm_join_auth_fail_msg_164979)
                confirmLabel = stringResource(id = R.string.zm_btn_login)
            }
            // handleLogin is the main action whatever label is shown, so the switch-account button
            // also ends in the native login call.
            showAlertDialog(
                style = DialogStyle.variation.primary,
                confirmButtonText = confirmLabel,
                cancelButtonText = stringResource(R.string.zm_btn_cancel),
                onClickMainActionButton = ::handleLogin,
                onClickSecondaryActionButton = ::handleCancel,
                title = title,
                body = body
            )
        }
    }

    private fun handleCancel() {
        cancelDialog()
    }

    private fun handleLogin() {
        loginAndDismiss()
    }

    private fun cancelDialog() {
        MeetingUtils.instance.onJoinCanceled()
        dismissDialog()
    }

    private fun loginAndDismiss() {
        val sessionInfo = MeetingSdkHolder.getInstance().getConfInstController().getCurConfInst()
        // The login request is sent before the dialog is removed, and it uses the conference that
        // is current at tap time.
        MeetingSdkHolder.getInstance().getConfInstController().getConfInstNative().login(sessionInfo)
        dismissDialog()
    }

    private fun dismissDialog() {
        controller.removeDialog(this)
    }

    /**
     * Drives the blocked branch at the top of MainPage, where a true result replaces the login
     * choice with a cancel-only message.
     */
    private fun isSwitchAccountRequired(): Boolean {
        val sessionInfo = MeetingSdkHolder.getInstance().getConfInstController().getCurConfInst()
        return MeetingSdkHolder.getInstance().getConfInstController().getConfInstNative().isIntercloudJoinBlocked(sessionInfo)
    }

    /**
     * Feeds the switch-account wording, and it matters only when guest sign-in is not allowed.
     */
    private fun isSignInRequired(): Boolean {
        val sessionInfo = MeetingSdkHolder.getInstance().getConfInstController().getCurConfInst()
        return MeetingSdkHolder.getInstance().getConfInstController().getConfInstNative().isSwitchAccountNeeded(sessionInfo)
    }

    private fun isGuestLoginAllowed(): Boolean {
        val sessionInfo = MeetingSdkHolder.getInstance().getConfInstController().getCurConfInst()
        val meetingService = MeetingSdkHolder.getInstance().getConfInstController().getConfInstNative()
        // A meeting that requires login never allows guest sign-in, whatever the policies say.
        if (meetingService.isLoginRequired(sessionInfo)) {
            return false
        }

        // The policy queried depends on whether this is a webinar
        if (meetingService.isWebinar(sessionInfo)) {
            val customPolicy = ZMPolicyDataHelper.getInstance().queryBooleanPolicy(211)
            // A failed policy query is treated the same as a false value, and either one returns
            // false.
            if (!customPolicy.isSuccess || !customPolicy.result) {
                return false
            }
        } else {
            val policy = ZMPolicyDataHelper.getInstance().queryBooleanPolicy(210)
            if (!policy.isSuccess || !policy.result) {
                return false
            }
        }

        // Reached only when login is not required and the policy for this meeting type was read
        // successfully as true.
        return true
    }

}

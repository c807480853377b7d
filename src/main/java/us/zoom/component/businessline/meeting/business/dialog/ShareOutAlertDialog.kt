/*
 * Shows one share-out alert in Compose, chosen by the ShareAlert subtype, and removes itself from
 * the alert page controller once the user acts. MainPage sends each subtype to one of three
 * dialogs: a simple OK alert, the proctoring full-screen confirmation, or a blocked-share dialog
 * built from ShareOutBlockedAlertState. The full-screen path reads the proctoring share permission
 * once and checks share support against the current conference instance. If sharing is supported,
 * it starts the full-screen share command and then the proctoring manager share; if not, it swaps
 * in an unsupported-share error alert in place. Button paths end in dismiss, which calls
 * controller.removeDialog with this instance.
 */
package us.zoom.component.businessline.meeting.business.dialog

import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import us.zoom.component.businessline.meeting.layout.common.controller.ZmMeetingAlertPageController
import us.zoom.component.businessline.meeting.utils.ZmShareUtils
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.feature.shareout.ShareOutHolder
import us.zoom.feature.shareout.data.ShareAlert
import us.zoom.feature.shareout.state.ShareOutBlockedAlertState
import us.zoom.prism.compose.widgets.dialog.showAlertDialog
import us.zoom.videomeetings.R

/**
 * Renders the share-out alert that matches [alertType] and dismisses
 * itself through the [controller].
 */
internal class ShareOutAlertDialog(
    private val alertType: ShareAlert,
    private val controller: ZmMeetingAlertPageController,
) : MeetingDialog {

    @Composable
    override fun MainPage() {
        // A subtype not listed here falls to the else branch, which renders nothing and never
        // calls dismiss.
        when (alertType) {
            is ShareAlert.Plain -> simpleAlertWithMessage(titleRes = null, messageRes = alertType.messageResId)
            is ShareAlert.Titled -> simpleAlertWithMessage(
                titleRes = alertType.titleResId,
                messageRes = alertType.messageResId,
            )
            is ShareAlert.NonHostWhiteboard -> simpleAlertWithMessage(
                titleRes = R.string.zm_title_error,
                messageRes = R.string.zm_dashboard_open_tip_wb_to_share_non_host_296308,
            )
            is ShareAlert.NonHostDocs -> simpleAlertWithMessage(
                titleRes = R.string.zm_title_error,
                messageRes = R.string.zm_docs_open_tip_to_share_non_host_740757,
            )
            is ShareAlert.FullScreenMode -> fullScreenModeDialog()
            is ShareAlert.Disabled -> {
                // The confirm block given here ends in the same dismiss call that the default
                // confirmBlock would make.
                simpleAlertWithMessage(
                    titleRes = R.string.zm_title_share_screen_disabled_117294,
                    messageRes = R.string.zm_hint_share_screen_disabled_117294,
                    confirmBlock = { dismissFromDialog() },
                )
            }
            is ShareAlert.Message2 -> {
                // This pairs the generic error title with the message resource carried by the
                // alert itself.
                simpleAlertWithMessage(
                    titleRes = R.string.zm_title_error,
                    messageRes = alertType.messageResId,
                )
            }
            is ShareAlert.BlockedAlert -> shareOutBlockDialog(alertType.alertState)
            else -> {}
        }
    }

    /**
     * The controller is handed this exact instance, so removal depends on the same object that was
     * added.
     */
    private fun dismiss() {
        controller.removeDialog(this)
    }

    @Composable
    private fun simpleAlertWithMessage(
        titleRes: Int?,
        messageRes: Int,
        confirmBlock: () -> Unit = { dismiss() },
    ) {
        // A null titleRes gives a null titleText, so Plain alerts show no title; the single OK
        // button runs confirmBlock.
        showAlertDialog(
            confirmButtonLabel = stringResource(R.string.zm_btn_ok),
            titleText = titleRes?.let { stringResource(it) },
            messageText = stringResource(messageRes),
            onConfirmRequest = confirmBlock,
        )
    }

    /**
     * Asks for confirmation before sharing in proctoring mode; the message
     * depends on the proctoring-mode share permission. If sharing cannot be
     * started, switches to an unsupported-share error alert.
     */
    @Composable
    private fun fullScreenModeDialog() {
        // remember keeps the value read at first composition, so the message and the private or
        // public choice stay fixed while the dialog is open. For example, if the permission is 1
        // when the dialog opens, the share stays private even if the permission later changes.
        val proctoringSharePermission by remember { mutableIntStateOf(getProctoringSharePermission()) }
        // This is derived once from the remembered permission; any value other than 1 or 2 gives
        // null, and the dialog then shows no message text.
        val messageRes by remember { mutableStateOf(permissionMessageRes(proctoringSharePermission)) }
        // The flag only ever goes from false to true, through the failure callback. The next
        // recomposition then replaces the confirmation with the error alert, whose OK button
        // dismisses.
        val (changeToUnsupportType, setChangeToUnsupportType) = remember { mutableStateOf(false) }
        if (changeToUnsupportType) {
            simpleAlertWithMessage(
                titleRes = R.string.zm_title_error,
                messageRes = R.string.zm_hint_share_screen_unsupport_601466,
            )
        } else {
            // Cancel goes through onDismissRequest and dismisses without starting any share.
            showAlertDialog(
                confirmButtonLabel = stringResource(R.string.zm_btn_start_sharing_458775),
                negativeButtonLabel = stringResource(R.string.zm_btn_cancel),
                onConfirmRequest = {
                    startShareWithPermission(proctoringSharePermission) {
                        // Setting the state from this non-composable callback triggers the
                        // recomposition that swaps in the error alert.
                        setChangeToUnsupportType(true)
                    }
                },
                onDismissRequest = { dismiss() },
                titleText = stringResource(R.string.zm_proctoring_mode_alert_start_share_title_660138),
                messageText = messageRes?.let { stringResource(it) },
            )
        }
    }

    /**
     * One- or two-button dialog built from [alertState]; both buttons run
     * the state's block, if any, and then dismiss.
     */
    @Composable
    private fun shareOutBlockDialog(alertState: ShareOutBlockedAlertState) {
        // The setter is discarded, so the button count is fixed at the value read on first
        // composition.
        val (showNegativeButton, _) = remember {
            mutableStateOf(alertState.shouldShowNegativeButton)
        }
        // A negative button appears only when the state asks for one; otherwise the dialog has
        // one button.
        val negativeButtonLabel = if (showNegativeButton) {
            stringResource(alertState.getNegativeButtonRes())
        } else {
            null
        }
        // Each callback runs its block, when present, before dismiss, so the block runs while the
        // dialog is still registered.
        showAlertDialog(
            confirmButtonLabel = stringResource(alertState.getPositiveButtonRes()),
            negativeButtonLabel = negativeButtonLabel,
            onConfirmRequest = {
                alertState.getPositiveBlock()?.invoke()
                dismiss()
            },
            onDismissRequest = {
                alertState.getNegativeBlock()?.invoke()
                dismiss()
            },
            titleText = stringResource(alertState.getTitleRes()),
            messageText = alertState.getMessageRes()?.let { stringResource(it) },
        )
    }

    // -----------------------------------------------------------------
    //  FULL_SCREEN_MODE helpers
    // -----------------------------------------------------------------

    // 1: private share permission, 2: public share permission.
    private fun permissionMessageRes(permission: Int): Int? = when (permission) {
        1 ->
            R.string.zm_proctoring_mode_alert_start_share_msg_private_660138
        2 ->
            R.string.zm_proctoring_mode_alert_start_share_msg_public_660138
        else -> null
    }

    /**
     * On success this dismisses itself; on failure it only calls failedBlock, which leaves the
     * dialog open for the replacement alert.
     */
    private fun startShareWithPermission(permission: Int, failedBlock: () -> Unit) {
        val ctx = ShareOutHolder
        // confInstInfo is fetched fresh from the SDK holder, and it is fetched again for
        // startShare below.
        if (ZmShareUtils.isShareSupported(confInstInfo())) {
            // The share-out starts its full screen mode screen share before the proctoring manager
            // starts the share.
            ctx.di.commandUseCase().shareScreenInFullScreenMode()
            // Only 1 means private. A value of 2, or any other value such as 0, starts a
            // non-private share.
            val isPrivateShare = permission == 1
            MeetingSdkHolder.getInstance().getFeatureManager().getProctoringMgr().startShare(confInstInfo(), isPrivateShare)
            dismiss()
        } else {
            failedBlock()
        }
    }

    /**
     * The current conference instance is looked up on every call and never cached.
     */
    private fun confInstInfo(): ConfInstInfo = MeetingSdkHolder.getInstance().getConfInstController().getCurConfInst()

    private fun getProctoringSharePermission(): Int = ZmShareUtils.getProctoringSharePermission()

    /**
     * This adds no behaviour beyond dismiss.
     */
    private fun dismissFromDialog() {
        dismiss()
    }

    companion object {
        private const val TAG = "ShareOutAlertDialog"
    }
}

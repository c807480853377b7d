/*
 * Shows an alert asking the user to unmute, and requests the unmuted state once microphone
 * permission is held. The primary button calls requestUnmute, which either removes the dialog and
 * asks AudioManager2 for the unmute state with confirmation, or asks the shared permission
 * requester for audio permission under this class's REQUEST_CODE. While MainPage is in
 * composition, permissionCallback stays registered with that requester, and AudioDialogDisposer
 * unregisters it when the effect is disposed. The secondary button, or any non-granted result,
 * only removes the dialog through the controller.
 */
package us.zoom.component.businessline.meeting.business.dialog

import android.content.pm.PackageManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.res.stringResource
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.component.businessline.meeting.api.ActivityResultListener
import us.zoom.component.businessline.meeting.api.PermissionRequester
import us.zoom.component.businessline.meeting.layout.common.controller.ZmMeetingAlertPageController
import us.zoom.component.businessline.meeting.utils.AudioManager2
import us.zoom.component.clientbase.uicore.utils.PermissionChecker
import us.zoom.core.model.RequestCodes
import us.zoom.prism.compose.widgets.dialog.DialogStyle
import us.zoom.prism.compose.widgets.dialog.showAlertDialog
import us.zoom.videomeetings.R

class AskToUnmuteAudioDialog(
    private val controller: ZmMeetingAlertPageController,
) : MeetingDialog {
    val permissionRequester: PermissionRequester =
        MeetingComponent.container.sysPermAgent

    // Handles the result of the permission request made by this dialog: granted unmutes, anything else dismisses
    val permissionCallback =
        object : ActivityResultListener {
            override fun onRequestPermissionsResult(
                requestCode: Int,
                permissions: Array<out String>,
                grantResults: IntArray,
            ) {
                // Each permission entry is handled separately, so an empty permissions array does
                // nothing and the dialog stays up.
                for (i in permissions.indices) {
                    // Results carrying any other request code are passed over, so only the request
                    // made in requestUnmute affects this dialog.
                    if (requestCode == REQUEST_CODE) {
                        // getOrNull yields null when grantResults is shorter than permissions, and
                        // null takes the else branch, which dismisses the dialog.
                        val grantResult = grantResults.getOrNull(i)
                        when (grantResult) {
                            // On grant, requestUnmute runs its permission check again, so unmuting
                            // proceeds only if PermissionChecker now reports the permission as
                            // held.
                            PackageManager.PERMISSION_GRANTED -> requestUnmute()
                            else -> dismissDialog()
                        }
                    }
                }
            }
        }

    @Composable
    override fun MainPage() {
        showAlertDialog(
            style = DialogStyle.Standard,
            onPrimaryButtonClicked = { requestUnmute() },
            onSecondaryButtonClicked = { dismissDialog() },
            primaryButtonText = stringResource(R.string.zm_btn_unmute),
            secondaryButtonText = stringResource(R.string.zm_btn_stay_muted_15294),
            title = stringResource(R.string.zm_mi_ask_unmute_150992),
            text = stringResource(R.string.zm_alert_remind_ask_speak_title_267230),
        )
        // Keyed on Unit, the effect registers once when MainPage enters composition, and the
        // returned disposer runs when it leaves.
        DisposableEffect(Unit) {
            permissionRequester.registerCallback(permissionCallback)
            AudioDialogDisposer(this@AskToUnmuteAudioDialog)
        }
    }

    private fun requestUnmute() {
        if (PermissionChecker.instance.hasAudioPermission(MeetingComponent.instance.context)) {
            controller.removeDialog(this@AskToUnmuteAudioDialog)
            AudioManager2.instance.requestUnmuteState(needConfirm = true)
        } else {
            // The dialog stays shown here, and the outcome arrives later through
            // permissionCallback.
            permissionRequester.requestAudioPermission(REQUEST_CODE)
        }
    }

    private fun dismissDialog() {
        controller.removeDialog(this@AskToUnmuteAudioDialog)
    }

    companion object {
        private const val TAG = "HostAskToUnmuteAudioDialog"

        /**
         * Drawn once, when the companion initializes, so every instance of this dialog shares the
         * same code.
         */
        private val REQUEST_CODE = RequestCodes.nextCode()
    }
}

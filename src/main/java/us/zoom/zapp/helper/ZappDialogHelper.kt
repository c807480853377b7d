package us.zoom.zapp.helper

import androidx.fragment.app.Fragment
import us.zoom.videomeetings.R
import us.zoom.zapp.customview.dialog.view.ZappDialog

/**
 * The apps pages' confirmation dialogs; each runs its action only when the user confirms.
 */
object ZappDialogHelper {

    private const val TAG_SEND_APP_IN_CONF = "ZappSendAppInConfDialog"
    private const val TAG_INSTALL = "ZappInstallDialog"

    /** Asks whether to send the app [appName] to [receiver] in the meeting; [onSend] sends it. */
    @JvmStatic
    fun showSendAppInConfDialog(fragment: Fragment, appName: String, receiver: String, onSend: () -> Unit) {
        ZappDialog.showFromFragment(fragment, TAG_SEND_APP_IN_CONF) {
            firstLevelText = fragment.getString(R.string.zm_zapp_send_app_in_conf_title_s31, appName, receiver)
            negativeTextRes = R.string.zm_btn_cancel
            positiveTextRes = R.string.zm_btn_send
            positiveClickListener = { _, _ -> onSend() }
        }
    }

    /** Asks whether to install the app [appId] (one dialog per app); [onInstall] installs it. */
    @JvmStatic
    fun showInstallDialog(fragment: Fragment, appId: String, onInstall: () -> Unit) {
        ZappDialog.showFromFragment(fragment, TAG_INSTALL + appId) {
            firstLevelTextRes = R.string.zm_zapp_install_app_title_s31
            negativeTextRes = R.string.zm_btn_cancel
            positiveTextRes = R.string.zm_zapp_install_app_button_s31
            positiveClickListener = { _, _ -> onInstall() }
        }
    }
}

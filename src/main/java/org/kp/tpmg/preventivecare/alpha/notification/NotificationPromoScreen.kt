package org.kp.tpmg.preventivecare.alpha.notification

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.ciam.view.LoginActivity

/**
 * Asks a member whose notifications are off to turn them on: "Turn on" opens the app's
 * notification settings, "Not now" closes the promo for good. Either way the sign-in screen goes on
 * once the promo is gone.
 */
class NotificationPromoScreen : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val helper = NotificationHelper(requireContext())
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.notif_promo_title)
            .setMessage(R.string.notif_promo_message)
            .setPositiveButton(R.string.notif_promo_turn_on) { _, _ -> helper.gotoAppNotifDeviceSettings() }
            .setNegativeButton(R.string.notif_promo_not_now) { _, _ -> helper.setNotifPromoClosed(true) }
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? LoginActivity)?.notifyPromoDismissed()
    }

    companion object {
        @JvmStatic
        fun newInstance(): NotificationPromoScreen = NotificationPromoScreen()
    }
}

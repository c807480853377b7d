package org.kp.tpmg.preventivecare.alpha.landingpage.appinterrupts

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore
import org.kp.tpmg.preventivecare.alpha.utilities.Utils

/**
 * The landing-page card that asks the member to turn notifications on. It is offered while the
 * app's notifications are off, and whether it is on screen is kept in the preferences.
 */
class NotificationAlertCardHolder(private val context: Context) {

    /**
     * The card's text, from the app's localized strings.
     */
    val notficationAlertCardItem: NotificationAlertCardItem
        get() {
            val textMap = Utils.initializeLocale(context)
            return NotificationAlertCardItem(
                Utils.getStringOnKey(context, textMap, "notification_settings_card_title"),
                Utils.getStringOnKey(context, textMap, "notification_settings_card_summary")
            )
        }

    fun canShowNotificationAlertCard(): Boolean {
        return !NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    fun showingNotifCard(isShowing: Boolean) {
        PreferenceStore.getInstance(context, "authcodePref").putBoolean(KEY_SHOWING, isShowing, true)
    }

    data class NotificationAlertCardItem(val title: String?, val summary: String?)

    companion object {
        private const val KEY_SHOWING = "isNotificationAlertCardShowing"
    }
}

/*
 * Reacts to the network-error dialog's buttons for one announcement card by calling back into the
 * landing page activity.
 */
package org.kp.tpmg.preventivecare.alpha.landingpage

import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementCard
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.ttg.mdogenericdialog.listener.GenericDialogListener

class NetworkErrorDialogListener(private val announcementCard: AnnouncementCard,
                                 private val activity: LandingPageActivity) : GenericDialogListener {

    /**
     * Negative button only logs.
     */
    override fun onNegativeButtonOfNetworkErrorClick() {
        AppLogger.info("onNegativeButtonOfNetworkErrorClick")
    }

    override fun onPositiveButtonOfNetworkErrorClick() {
        // App-upgrade cards, matched by type name ignoring case, are removed and flagged in
        // preferences; all other cards take the activity's dismiss path.
        if (announcementCard.announcementAlertCardType.toString().equals("app_upgrade", ignoreCase = true)) {
            activity.removeAnnouncement(announcementCard)
            activity.preferences.putBoolean("is_app_updated", true, true)
        } else {
            activity.handleAnnouncementCardDismiss(announcementCard)
        }
    }

}

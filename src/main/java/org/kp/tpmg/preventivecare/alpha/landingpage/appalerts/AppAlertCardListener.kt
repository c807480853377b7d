package org.kp.tpmg.preventivecare.alpha.landingpage.appalerts

import android.view.View
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementCard

/**
 * An app-alert card was tapped, or its cross (with the card's row, for the dismiss animation).
 */
interface AppAlertCardListener {
    fun onAppAlertCardClick(appAlertObj: AnnouncementCard)
    fun onAppAlertCrossIconClick(appAlertObj: AnnouncementCard, appAlertView: View)
}

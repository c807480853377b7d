package org.kp.tpmg.preventivecare.alpha.landingpage.announcements

/**
 * The announcement cards of the home screen: a tap on a card or its cross, a health tip
 * announcement, and taking a card away.
 */
interface AnnouncementListener {
    fun onAnnouncementAlertCardClick(announcementAlertObj: AnnouncementCard)
    fun onAnnouncementAlertCrossIconClick(announcementAlertObj: AnnouncementCard)
    fun onHealthTipAnnouncementCardClicked(announcementAlertsHealthDataWrapper: AnnouncementAlertsWrapper, tab: String)
    fun dismissAnnouncementCard(announcementAlertId: Long): Boolean
    fun removeAnnouncement(announcementAlertObj: AnnouncementCard)
}

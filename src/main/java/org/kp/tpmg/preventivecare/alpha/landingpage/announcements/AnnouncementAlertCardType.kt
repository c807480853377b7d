package org.kp.tpmg.preventivecare.alpha.landingpage.announcements

/**
 * Enumeration that list the supported cards for the Landing page.
 */
enum class AnnouncementAlertCardType(cardType: String) {
    /**
     * cardType is not stored as a property. The string is not readable from the constant, and
     * toString gives the name.
     */
    ANNOUNCEMENT_ALERTS("announcement_alerts"),
    HEALTH_TIPS("health_tips"),
    HEALTH_CLASS("health_class"),
    NOTIFICATION("notification"),
    APP_UPGRADE("app_upgrade"),
    TRAVELING_MEMBER("traveling_member"),
    PARTIAL_DOWNLOAD_FAILURE("partial_download_failure")
}

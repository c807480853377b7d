package org.kp.tpmg.preventivecare.alpha.landingpage.announcements

import java.io.Serializable

/**
 * What an announcement's detail screen shows: its title, icon and body, the button with where it
 * leads, and the footer link with where it leads.
 */
data class AnnouncementDetailData(
    val title: String?,
    val icon: String?,
    val body: String?,
    val buttonTitle: String?,
    val buttonNavigateType: String?,
    val buttonNavigateTypeData: String?,
    val footerTitle: String?,
    val footerNavigateType: String?,
    val footerNavigateTypeData: String?
) : Serializable

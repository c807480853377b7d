/*
 * Data class carrying a tip's ID, title, item type and sent date.
 */
package org.kp.tpmg.preventivecare.alpha.model

data class DismissAnnouncementObject(
    var tipId: String?, var title: String?, var itemType: String?,
    var itemSentDate: String?
)

/*
 * Mutable holder for one tip's data: optional text and dates stay null until set, while title,
 * images, ids and flags start empty, zero or false.
 */
package org.kp.tpmg.preventivecare.alpha.model

import org.kp.tpmg.preventivecare.alpha.model.json.TipImage

class HealthTipsWrapper {
    var sentDate: Long? = null
    var publishDate: Long? = null
    var title: String = ""
    var summary: String? = null
    var msg: String? = null
    /**
     * Non-null by type and starts as an empty list, so it can be iterated without a null check.
     */
    var images: List<TipImage> = ArrayList()
    var tipId: Int = 0
    var sortId: Int = 0
    var isRead: Boolean = false
    var navigateType: String? = null
    var navigateTypeData: String? = null
    var contentUrl: String? = null
    var isTipsCard: Boolean = false
    var isPregnancyCard: Boolean = false
    var isAppInterruptType: Boolean = false
    var actionId: String? = null
    var isDeletable: Boolean = false

}

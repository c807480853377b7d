/*
 * Mutable holder for a member's pregnancy or new-baby subscription details, with every field given
 * a default so it can be filled in one property at a time.
 */
package org.kp.tpmg.preventivecare.alpha.view.healthlibrary.model

class PregnancyAndNewBabyDataWrapper {
    var emailAddress: String = ""
    var isSubscribed: String = "no"
    var mrn: String = ""
    var isPregnancy: Boolean = false
    var pageUrl: String = ""
    var weekNumber: String = ""
    var campaignId: String = ""
    var campaignName: String = ""
    var subscriptionId: String = ""
    var clinicalDueDate: String = ""
    var period: String? = null
    var periodType: String? = null
    var isNewBaby: Boolean = false
    var subscribed: Any? = null
}

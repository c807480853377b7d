/*
 * Flattens a subscription and one of its resources into plain string fields. Every field has a
 * default, so an empty instance can be built and then filled in one field at a time.
 */
package org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model

class PregnancyAndNewBabySubscriptionWrapperObject constructor(
    var mrn: String = "",
    var emailAddress: String = "",
    var isPregnant: String = "false",
    var isNewBaby: String = "false",
    var campaignId: String = "",
    var campaignName: String = "",
    var subscriptionID: String = "",
    var pageUrl: String = "",
    var weekNumber: String = "",
    var lastOutreachDate: String = "",
    var dueDate: String = "",
    var resourceTitle: String = "",
    var resourceSubTitle: String = "",
    var resourceDisplayOrder: String = "",
    var resourceNavType: String = "",
    var resourceNavTypeData: String = "",
    var resourceSentDate: String = "",
    var resourcePriority: String = "",
    var periodType: String = "",
    var period: String = "",
    var description: String = ""
)

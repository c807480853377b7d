/*
 * Holds one member's preventive-care card state as mutable properties with defaults and no logic
 * of its own. Some flags are Booleans and others are strings such as "false" or "no", so callers
 * must compare each one in its own form. Separate groups hold the text and member images for the
 * diabetes care card and the cancer care card.
 */
package org.kp.tpmg.preventivecare.alpha.model

import android.graphics.Bitmap

class SurgeryAndPregnancyWrapperClass {
    var isSurgery: Boolean = false
    /**
     * Nullable, unlike isSurgery, so readers must handle null as well as true and false.
     */
    var isDiabetes: Boolean? = false
    var isCancer: Boolean? = false
    var memberType: String = ""
    var mrn: String = ""
    var mrns: MutableList<String> = mutableListOf()
    var isNewBaby: Boolean = false
    var isSubscribed: String = "no"
    /**
     * Untyped counterpart to the string isSubscribed, so readers must cast it before use.
     */
    var subscribed: Any? = null
    var pageUrl: String = ""
    var packageType: String = ""
    var productTitle: String = ""
    var productDesc: String = ""
    var weekNumber: String = ""
    /**
     * The three dismissal flags are text, so checks must compare strings rather than test a
     * Boolean.
     */
    var isSurgeryDismissed: String = "false"
    var isDiabetesDismissed: String = "false"
    var isCancerDismissed: String = "false"
    var emailAddress: String = ""
    var readonly: String = "false"
    var name: String = ""
    var value: String = ""
    var campaignId: String = ""
    var subscriptionId: String = ""
    var groupId: String? = ""
    var campaignName: String = ""
    var clinicalDueDate: String = ""

    // Diabetes care card
    var diabetesProductTitle: String = ""
    var diabetesProductSubtitle: String = ""
    var diabetesProductType: String = ""
    var diabetesPackageType: String = ""
    var diabetesProductDate: String = ""
    /**
     * Bitmaps are keyed by a string, so storing a second image under the same key replaces the
     * first.
     */
    var mDiabeticCareCardMemberImages: MutableMap<String, Bitmap> = mutableMapOf()

    // Cancer care card
    var cancerCareHeader: String = ""
    var cancerCareTitle: String = ""
    var cancerCareSubTitle: String = ""
    var mCancerCareCardMemberImages: MutableMap<String, Bitmap> = mutableMapOf()

    /**
     * These two default to null, unlike the empty-string defaults elsewhere.
     */
    var periodType: String? = null
    var period: String? = null
    var campaignTitle: String = ""
    var dueDate: String = ""
    var productType: String = ""
    var memberName: String = ""
    var contentIndicator: String = ""
}

/*
 * Mutable, non-null holder of one member's diabetic-care display data: identity fields, screen
 * texts, product fields and two flags.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.diabeticcare

class DiabeticCareWrapperClass {
    var memberSortId = 0
    var mrn = ""
    var memberFName = ""
    var memberLName = ""
    var memberType = ""
    var diabeticHomeScreenTitle = ""
    var diabeticHomeScreenSubtitle = ""
    var diabeticHealthLibScreenTitle = ""
    var diabeticHealthLibScreenSubtitle = ""
    var diabeticToolTipDescription = ""
    var diabeticProductType = ""
    var diabeticProduct = ""
    /**
     * Both flags hold the strings "true" or "false", not Boolean values.
     */
    var isDiabetesShownFirstTime = "true"
    var isDismissed = "false"
}

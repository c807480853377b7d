/*
 * Holds one row's data as a flat, mutable record: the page and footer texts, one vaccine's name,
 * description and navigation, the member's MRN and name, and three flags that mark whether the row
 * is a header, a footer or a vaccine-selection card.
 */
package org.kp.tpmg.preventivecare.alpha.caremanagement.model

class CovidVaccineManufacturerWrapperClass(
    var pageTitle: String,
    var pageDescription: String,
    var footerTitle: String,
    var footerUrl: String,
    var footerSubtitle: String,
    var vaccineName: String,
    var vaccineDescription: String,
    var vaccineNavigationType: String,
    var vaccineNavigationTypeData: String,
    var memberMrn: String,
    var firstName: String,
    var lastName: String,
    var isHeader: Boolean,
    var isFooter: Boolean,
    var isSelectVaccineCard: Boolean,
)

/*
 * Mutable, serializable record describing one care-path card; every property has a default, so the
 * class can be built with no arguments and filled in later.
 */
package org.kp.tpmg.preventivecare.alpha.model

import java.io.Serializable
import org.kp.tpmg.preventivecare.alpha.caremanagement.model.VaccineOptions
import org.kp.tpmg.preventivecare.alpha.model.json.CarePathManagementVaccineObject

/**
 * Because it is Serializable, any non-null vaccine or vaccine options value must also be
 * serializable, or writing the object throws at runtime.
 */
class CarePathManagementObject(
    var guid: String = "",
    var riskLevelId: String = "",
    var riskLevel: String = "",
    var dxDate: String = "",
    var title: String = "",
    var subTitle: String = "",
    var displayOrder: String = "",
    var showCard: String = "",
    var type: String = "",
    var typeData: String = "",
    var relId: String = "",
    var cardType: String = "",
    var vaccine: CarePathManagementVaccineObject = CarePathManagementVaccineObject(),
    var headertext: String = "",
    var subTitleList: String = "",
    var actionTitle: String = "",
    var resources: String = "",
    var mrn: String = "",
    var firstName: String = "",
    var memberLastName: String = "",
    var counter: Int = 0,
    var isHeader: Boolean = false,
    var memberType: String = "",
    var memberAge: String = "",
    var vaccineOptions: VaccineOptions? = null
) : Serializable

/*
 * Holds Medicare contract, eligibility and benefit package codes; both Medicaid values may be
 * null.
 */
package org.kp.tpmg.ttg.dmc.common.service.models

import java.io.Serializable

data class MedicareProgram(
    var cmsContractNumber: String,
    var medicareEligibilityCode: String,
    var planBenefitPackage: String,
    var medicaidId: String?,
    var medicaidCenterCode: String?
) : Serializable

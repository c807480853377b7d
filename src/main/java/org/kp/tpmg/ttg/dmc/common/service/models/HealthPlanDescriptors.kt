/*
 * Holds two entity names, two medical plan names and a pharmacy plan name, each a non-null string.
 */
package org.kp.tpmg.ttg.dmc.common.service.models

import java.io.Serializable

data class HealthPlanDescriptors(
    var kaiserEntityName: String,
    var kaiserEntityName2: String,
    var medicalPlanName: String,
    var medicalPlanName2: String,
    var pharmacyPlanName: String
) : Serializable

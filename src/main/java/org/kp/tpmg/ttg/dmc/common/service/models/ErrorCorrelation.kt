/*
 * Ties an error to one patient record by relationship ID, medical record number, its prefix and
 * region code; all four are non-null strings.
 */
package org.kp.tpmg.ttg.dmc.common.service.models

import java.io.Serializable

data class ErrorCorrelation(
    var relationshipID: String,
    var medicalRecordNumber: String,
    var regionCode: String,
    var medicalRecordNumberPrefix: String
) : Serializable

/*
 * Holds one membership account's record numbers, status, barcode content and primary care
 * physician details as a mutable, serializable value.
 */
package org.kp.tpmg.ttg.dmc.common.service.models

import java.io.Serializable

/**
 * All twelve properties are non-null and count in the generated equals, hashCode and copy; Java
 * serialization also needs PrimaryCarePhysicianAddress to be Serializable.
 */
data class MembershipAccountDetails(
        var accountRole: String,
        var barcodeContent: String,
        var formattedMedicalRecordNumber: String,
        var medicalRecordNumber: String,
        var medicalRecordNumberPrefix: String,
        var membershipAccountStatus: String,
        var primaryCarePhysicianAddress: PrimaryCarePhysicianAddress,
        var primaryCarePhysicianCode: String,
        var primaryCarePhysicianElectionDate: String,
        var primaryCarePhysicianName: String,
        var primaryCarePhysicianPhoneNumber: String,
        var relationshipID: String
) : Serializable

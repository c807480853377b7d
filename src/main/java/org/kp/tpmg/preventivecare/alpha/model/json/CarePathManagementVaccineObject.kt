/*
 * Holds the same eleven vaccine fields as CareManagementVaccine, as a Java Serializable object
 * without Gson annotations.
 */
package org.kp.tpmg.preventivecare.alpha.model.json

import java.io.Serializable

class CarePathManagementVaccineObject(
    var bookingStatus: String = "",
    var bookingFlow: String = "",
    var bookingStartDate: String = "",
    var bookingEndDate: String = "",
    var firstDoseDate: String = "",
    var firstDoseFac: String = "",
    var facEnforce: String = "",
    var secondDoseDate: String = "",
    var questionnaireStatus: String? = "",
    var questionnaireDate: String? = "",
    var evisitDate: String? = ""
) :
    Serializable

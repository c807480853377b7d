/*
 * Carries a card's vaccine booking, dose, questionnaire and visit fields from JSON. Every field is
 * a nullable String that defaults to empty. A missing key leaves an empty string, while an
 * explicit JSON null is stored as null, so readers must handle both.
 */
package org.kp.tpmg.preventivecare.alpha.model.json

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CareManagementVaccine {

    /**
     * Dates here are plain strings, and no format is checked when parsing.
     */
    @SerializedName("bookingStatus")
    @Expose
    var bookingStatus: String? = ""

    @SerializedName("bookingFlow")
    @Expose
    var bookingFlow: String? = ""

    @SerializedName("bookingStartDate")
    @Expose
    var bookingStartDate: String? = ""

    @SerializedName("bookingEndDate")
    @Expose
    var bookingEndDate: String? = ""

    @SerializedName("firstDoseDate")
    @Expose
    var firstDoseDate: String? = ""

    @SerializedName("firstDoseFac")
    @Expose
    var firstDoseFac: String? = ""

    @SerializedName("facEnforce")
    @Expose
    var facEnforce: String? = ""

    @SerializedName("secondDoseDate")
    @Expose
    var secondDoseDate: String? = ""

    @SerializedName("questionnaireStatus")
    @Expose
    var questionnaireStatus: String? = ""

    @SerializedName("questionnaireDate")
    @Expose
    var questionnaireDate: String? = ""

    @SerializedName("evisitDate")
    @Expose
    var evisitDate: String? = ""
}

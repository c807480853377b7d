/*
 * Carries one medication entry of cancer care details, read by Gson from JSON and marked
 * Serializable so whole instances can be written with Java serialization.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.cancerdetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Unlike the other fields, treatmentType and description are declared non-null; sortId has no JSON
 * annotations and starts at 0.
 */
data class CancerCareDetailsMedication(
    @SerializedName("is_nddf_approximate")
    @Expose
    var isNddfApproximate: String?,
    @SerializedName("med_id")
    @Expose
    var medId: String?,
    @SerializedName("med_nddf")
    @Expose
    var medNddf: String?,
    @SerializedName("medication_name")
    @Expose
    var medicationName: String?,
    @SerializedName("regimen_cat_name")
    @Expose
    var regimenCatName: String?,
    @SerializedName("treatment_type")
    @Expose
    var treatmentType: String,
    @SerializedName("description")
    @Expose
    var description: String,
    var sortId: Int = 0
) : Serializable

/*
 * Carries one diabetic care product as Gson reads it from or writes it to JSON: each property
 * binds to the key named in its @SerializedName, and nested lists hold the care team, children,
 * HBA1C1 and section objects.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.diabeticcare

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property except scheduleLinkOrGraphIndicator is nullable, so a key missing from the JSON
 * leaves it null, and the lists may also hold null elements. That one property is a non-null Int
 * that stays 0 when its key is absent.
 */
data class DiabeticCareProductObj
    (
    @Expose
    @SerializedName("careTeam") var careTeam: DiabeticCareTeam?,
    @Expose
    @SerializedName("children") var children: List<DiabeticCareChildrenObj?>?,
    @Expose
    @SerializedName("dueDate") var dueDate: String?,
    @Expose
    @SerializedName("hba1c1") var hBA1C1: List<HBA1C1?>?,
    @Expose
    @SerializedName("hba1cDiabetesType") var hBA1CDiabetesType: String?,
    @Expose
    @SerializedName("mrn") var mrn: String?,
    @Expose
    @SerializedName("procId") var procId: String?,
    @Expose
    @SerializedName("productType") var productType: String?,
    @Expose
    @SerializedName("sections") var sections: List<DiabeticCareSectionObj?>?,
    @Expose
    @SerializedName("subTitle") var subTitle: String?,
    @Expose
    @SerializedName("title") var title: String?,
    @Expose
    @SerializedName("scheduleLinkOrGraphIndicator") var scheduleLinkOrGraphIndicator: Int=0)

/*
 * Holds one care provider entry for Gson mapping, with each property tied to the JSON key in its
 * @SerializedName.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.diabeticcare

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every value is a nullable String, including displayOrder, so compared as text "10" orders before
 * "9". All properties are var, so values can change after parsing.
 */
data class DiabeticCareProviderObj
    (
    @Expose
    @SerializedName("displayName")
    var displayName: String?,
    @Expose
    @SerializedName("displayOrder")
    var displayOrder: String?,
    @Expose
    @SerializedName("displaySpecialty")
    var displaySpecialty: String?,
    @Expose
    @SerializedName("homePageUrl")
    var homePageUrl: String?,
    @Expose
    @SerializedName("photo")
    var photo: String?,
    @Expose
    @SerializedName("resourceId")
    var resourceId: String?,
    @Expose
    @SerializedName("title")
    var title: String?,
    @Expose
    @SerializedName("description") var description: String?,
    @Expose
    @SerializedName("nuid") var nuid: String?)

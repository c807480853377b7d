package org.kp.tpmg.preventivecare.alpha.model.json.cancercaresummary

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

// Cancer provider API entity
data class CancerCareProvider (
    @Expose
    @SerializedName("resourceId")
    var resourceId: String?,
    @Expose
    @SerializedName("displayName")
    var displayName:String?,
    @Expose
    @SerializedName("title")
    var title: String?,
    @Expose
    @SerializedName("homePageUrl")
    var homePageUrl: String?,
    @Expose
    @SerializedName("photo")
    var photo: String?,
    @Expose
    @SerializedName("displaySpecialty")
    var displaySpecialty: String?
)

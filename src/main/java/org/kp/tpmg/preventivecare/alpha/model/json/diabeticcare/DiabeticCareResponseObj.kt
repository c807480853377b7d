/*
 * Gson model for a diabetic-care response body: status, message, screen titles, tooltip text,
 * products and managing-diabetes steps; @SerializedName maps JSON keys such as title_homeScreen
 * onto camel-case properties.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.diabeticcare

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Defaults such as statusCode "20" apply only through this constructor; product and
 * managingDiabetesSteps have none, so callers must pass them.
 */
data class DiabeticCareResponseObj (
        @Expose @SerializedName("statusCode") var statusCode: String? = "20",
        @Expose @SerializedName("message") var message: String? = "",
        @Expose @SerializedName("productType") var productType: String? = "",
        @Expose @SerializedName("title_homeScreen") var titleHomeScreen: String? = "",
        @Expose @SerializedName("subTitle_homeScreen") var subTitleHomeScreen: String? = "",
        @Expose @SerializedName("title_healthLibrary") var titleHealthLibrary: String? = "",
        @Expose @SerializedName("subTitle_healthLibrary") var subTitleHealthLibrary: String? = "",
        @Expose @SerializedName("product") var product: List<DiabeticCareProductObj> ?,
        @Expose @SerializedName("managingDiabetesSteps") var managingDiabetesSteps: ManagingDiabetesSteps?,
        @Expose @SerializedName("toolTip_description") var toolTipDescription: String? = ""
)

/*
 * Holds one clinical product inside a ClinicalPackage, with a date string, type and title strings,
 * and four flags marking it as cancer, diabetes, surgery or pregnancy related.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.diabeticcare

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each flag is Boolean?, so a product whose JSON lacks a flag holds null there, and a check such
 * as == true treats that null as false.
 */
data class ClinicalProduct(@SerializedName("date")
                           @Expose
                           var date: String?,
                           @SerializedName("isCancer")
                           @Expose
                           var isCancer: Boolean?,
                           @SerializedName("isDiabetes")
                           @Expose
                           var isDiabetes: Boolean?,
                           @SerializedName("isSurgery")
                           @Expose
                           var isSurgery: Boolean?,
                           @SerializedName("isPregnancy")
                           @Expose
                           var isPregnancy: Boolean?,
                           @SerializedName("packageType")
                           @Expose
                           var packageType: String?,
                           @SerializedName("productTitle")
                           @Expose
                           var productTitle: String?,
                           @SerializedName("productType")
                           @Expose
                           var productType: String?)

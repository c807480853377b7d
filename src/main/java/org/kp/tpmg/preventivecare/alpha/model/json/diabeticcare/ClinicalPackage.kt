/*
 * Groups the clinical products listed for one mrn, and is one entry of packageList in
 * ClinicalResponse, mapped from JSON by Gson.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.diabeticcare

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ClinicalPackage(@SerializedName("mrn")
                           @Expose
                           var mrn: String?,
                           @SerializedName("products")
                           @Expose
                           var products: List<ClinicalProduct>?)

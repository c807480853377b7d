/*
 * Holds the packageList array of the reply, one ClinicalPackage per entry, as mapped by Gson.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.diabeticcare

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ClinicalResponse(@SerializedName("packageList")
                            @Expose
                            var packageList: List<ClinicalPackage>?)

/*
 * Top level of the clinician reply, whose response object wraps ClinicalResponse, which in turn
 * lists packages and their products.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.diabeticcare

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ClinicianRootResponseObject(@SerializedName("response")
                                       @Expose
                                       var response: ClinicalResponse?)

/*
 * Gson model of the care-management card response. Its statusCode is a String, unlike the Int in
 * BaseGSONObject. Because every parameter has a default, Kotlin adds a no-argument constructor, so
 * missing keys stay null.
 */
package org.kp.tpmg.preventivecare.alpha.model.json

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CareManagementCardBaseResponse(@SerializedName("statusCode")
                                     @Expose
                                     var statusCode: String? = null,

                                     @SerializedName("message")
                                     @Expose
                                     var message: String? = null,

                                     @SerializedName("correlationID")
                                     @Expose
                                     var correlationID: String? = null,

                                     @SerializedName("carepath")
                                     @Expose
                                     var carepath: List<CareManagementCarepath>? = null)

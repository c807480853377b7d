/*
 * Holds one value with its start and end, all kept as strings exactly as Gson reads them from the
 * JSON keys of the same names.
 */
package org.kp.tpmg.preventivecare.alpha.view.surgery.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A missing key defaults to an empty string, and a JSON null sets null.
 */
data class SurgerySmartTaxonomy(@Expose
                                @SerializedName("value")
                                var value: String? = "",
                                @Expose
                                @SerializedName("start")
                                var start: String? = "",
                                @Expose
                                @SerializedName("end")
                                var end: String? = "")

/*
 * Wraps a cancer care details reply, which holds a list of cycles under response plus a summary
 * content block, both filled from JSON by Gson.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.cancerdetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

import org.kp.tpmg.preventivecare.alpha.model.json.cancercaresummary.CancerCareSummaryContent

class CancerCareDetailsRootResponse : Serializable {

    var isDestroyCalled: Boolean = false

    @SerializedName("response")
    @Expose
    var response: List<CancerCareDetailsResponse>? = null

    @SerializedName("content")
    @Expose
    var content: CancerCareSummaryContent? = null
}

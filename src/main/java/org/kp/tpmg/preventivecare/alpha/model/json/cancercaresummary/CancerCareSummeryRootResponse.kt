/*
 * Gson model for the top of a cancer care summary reply: a status, one content object and a list
 * of responses.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.cancercaresummary

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson fills the Any? status with whatever JSON shape arrives, and any key missing from the JSON
 * leaves its field null.
 */
data class CancerCareSummeryRootResponse(

        @SerializedName("status") @Expose
        var status: Any?,
        @SerializedName("content") @Expose
        var content: CancerCareSummaryContent?,
        @SerializedName("response") @Expose
        var response: List<CancerCareSummeryResponse>?
)

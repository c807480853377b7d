/*
 * Outermost wrapper of the surgery-details payload. Gson reads only its "response" key, which
 * defaults to an empty SurgeryDetailsResponse.
 */
package org.kp.tpmg.preventivecare.alpha.view.surgery.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SurgeryDetailsRootResponse(

        @SerializedName("response")
        @Expose
        var response: SurgeryDetailsResponse? = SurgeryDetailsResponse()

)

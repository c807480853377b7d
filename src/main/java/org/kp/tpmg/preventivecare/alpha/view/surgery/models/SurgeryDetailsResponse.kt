/*
 * Middle layer of the surgery-details payload, holding a string status code, a message and the
 * product. The product defaults to an empty SurgeryDetailProducts.
 */
package org.kp.tpmg.preventivecare.alpha.view.surgery.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SurgeryDetailsResponse(

        @SerializedName("statusCode")
        @Expose
        var statusCode: String? = "",

        @SerializedName("message")
        @Expose
        var message: String? = "",

        @SerializedName("product")
        @Expose
        var product: SurgeryDetailProducts? = SurgeryDetailProducts()

)

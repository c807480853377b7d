/*
 * Problem reason with short and full descriptions and a code; Serializable, so Java serialization
 * can write it as a whole.
 */
package org.kp.tpmg.ttg.p2c.models.json

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ProblemReason : Serializable {

    @SerializedName("shortDescription")
    var shortDescription: String? = null

    @SerializedName("code")
    var code: String? = null

    @SerializedName("description")
    var description: String? = null
}

/*
 * Serializable wrapper for the sign-on payload under the key response; it is null when the key is
 * absent.
 */
package org.kp.tpmg.preventivecare.alpha.model.json

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SignOnRootObjectResponse : Serializable {
    @Expose
    @SerializedName("response")
    var response: SignOnJsonObj? = null
}

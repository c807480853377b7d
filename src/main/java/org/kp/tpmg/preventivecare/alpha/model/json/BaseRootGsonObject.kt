/*
 * Root wrapper whose "response" key is parsed as BaseGSONObject, or stays null if missing.
 */
package org.kp.tpmg.preventivecare.alpha.model.json

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**

Root response
 */
open class BaseRootGsonObject {
    @SerializedName("response")
    @Expose
    var response: BaseGSONObject? = null
}

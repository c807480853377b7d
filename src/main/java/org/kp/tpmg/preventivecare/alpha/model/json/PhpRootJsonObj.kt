/*
 * Gson target that pairs a response status with member items; the list stays empty when its key is
 * absent.
 */
package org.kp.tpmg.preventivecare.alpha.model.json

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PhpRootJsonObj {
    @Expose
    @SerializedName("responseStatus")
    var response: PhpItemsJsonResp? = null

    @Expose
    @SerializedName("memberPhpItems")
    var memberPhpItems: List<MemeberPhpItems> = ArrayList()
}

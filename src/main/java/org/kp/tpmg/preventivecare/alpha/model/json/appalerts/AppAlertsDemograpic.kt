/*
 * Holds the demographic object attached to a banner, with code, minAge and maxAge kept as the raw
 * JSON strings, which nothing here parses.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.appalerts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AppAlertsDemograpic(code: String, minAge: String, maxAge: String) {
    @SerializedName("code")
    @Expose
    var code: String = code

    @SerializedName("minAge")
    @Expose
    var minAge: String = minAge

    @SerializedName("maxAge")
    @Expose
    var maxAge: String = maxAge
}

/*
 * Holds a navigation target read from JSON: a type string, its type data, and an optional
 * autoSignIn flag that is null when the constructor omits it.
 */
package org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NavigationJsonObject constructor(
        @SerializedName("type")
        var type: String,
        @SerializedName("typeData")
        var typeData: String,
        @Expose
        @SerializedName("autoSignIn")
        var autoSignIn: Boolean? = null
)

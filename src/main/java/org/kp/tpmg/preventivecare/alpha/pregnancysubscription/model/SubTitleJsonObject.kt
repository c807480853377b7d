/*
 * Holds a single subtitle read from the literal JSON key "[0]".
 */
package org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model

import com.google.gson.annotations.SerializedName

class SubTitleJsonObject constructor(
        @SerializedName("[0]")
        var subTitle: String
)

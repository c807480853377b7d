/*
 * Identifier with code, value, type and id strings; Questionnaire holds a list of these.
 */
package org.kp.tpmg.ttg.p2c.models.json

import com.google.gson.annotations.SerializedName

class Identifier {

    @SerializedName("code")
    var code: String? = null

    @SerializedName("value")
    var value: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("id")
    var id: String? = null
}

/*
 * Questionnaire with name, description, two separate status strings and a list of Identifier
 * objects.
 */
package org.kp.tpmg.ttg.p2c.models.json

import com.google.gson.annotations.SerializedName

class Questionnaire {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("kpStatus")
    var kpStatus: String? = null

    @SerializedName("questionnaireType")
    var questionnaireType: String? = null

    @SerializedName("status")
    var status: String? = null

    /**
     * Stays null when the key is absent, unlike an empty list sent as [].
     */
    @SerializedName("identifiers")
    var identifiers: List<Identifier>? = null
}

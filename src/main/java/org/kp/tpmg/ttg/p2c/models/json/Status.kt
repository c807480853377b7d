/*
 * Status used by EcheckIn, with number, abbreviation, title and description; number is kept as
 * text, not parsed.
 */
package org.kp.tpmg.ttg.p2c.models.json

import com.google.gson.annotations.SerializedName

class Status {
    @SerializedName("number")
    var number: String? = null

    @SerializedName("abbreviation")
    var abbreviation: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("description")
    var description: String? = null
}

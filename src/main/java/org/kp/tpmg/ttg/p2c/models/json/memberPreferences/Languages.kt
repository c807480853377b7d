/*
 * Holds the interpreter need, the spoken and written language lists and a preferred value, all
 * null when absent from JSON.
 */
package org.kp.tpmg.ttg.p2c.models.json.memberPreferences

import com.google.gson.annotations.SerializedName

class Languages {
    @SerializedName("interpreterRequired")
    var interpreterRequired: Boolean? = null
    @SerializedName("languageSpoken")
    var languageSpoken: List<LanguageSpoken>? = null
    @SerializedName("languageWritten")
    var languageWritten: List<LanguageWritten>? = null
    @SerializedName("preferred")
    var preferred: String? = null
}

package org.kp.tpmg.ttg.p2c.models.json

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One note of a referral: its text and its type. Serializable, as the referral that holds it is.
 */
class Note : Serializable {
    @SerializedName("note")
    var note: String? = null

    @SerializedName("noteType")
    var noteType: String? = null
}

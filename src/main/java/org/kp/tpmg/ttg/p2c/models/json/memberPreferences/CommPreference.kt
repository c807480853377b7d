/*
 * Holds the communication channel choices for one named preference.
 */
package org.kp.tpmg.ttg.p2c.models.json.memberPreferences

import com.google.gson.annotations.SerializedName

class CommPreference {
    /**
     * Nullable Booleans keep an absent JSON key as null, distinct from an explicit false.
     */
    @SerializedName("email")
    var email: Boolean? = null
    @SerializedName("isSurgPref")
    var isSurgPref: Boolean? = null
    @SerializedName("name")
    var name: String? = null
    @SerializedName("secureMessaging")
    var secureMessaging: Boolean? = null
    @SerializedName("text")
    var text: Boolean? = null
}

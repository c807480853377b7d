/*
 * Pairs the mrn string with a nullable list of CommPreference entries mapped from JSON.
 */
package org.kp.tpmg.ttg.p2c.models.json.memberPreferences

import com.google.gson.annotations.SerializedName

class MemberPreferencesMainItem {
    @SerializedName("commPreference")
    var commPreference: List<CommPreference>? = null
    @SerializedName("mrn")
    var mrn: String? = null
}

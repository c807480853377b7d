/*
 * Holds email and phone; absent keys stay empty strings, and explicit JSON nulls become null.
 */
package org.kp.tpmg.ttg.p2c.models.json.memberPreferences

import com.google.gson.annotations.SerializedName

class ContactInfo {
    @SerializedName("email")
    var email: String? = ""
    @SerializedName("phoneNumber")
    var phoneNumber: String? = ""
}

package org.kp.tpmg.ttg.p2c.models.json.referralbooking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The address of a referral's facility or department. It goes into a Parcel with Java
 * serialization, so it stays Serializable.
 */
class ReferralAddress : Serializable {
    @SerializedName("street")
    var street: String? = null

    @SerializedName("city")
    var city: String? = null

    @SerializedName("state")
    var state: String? = null
}

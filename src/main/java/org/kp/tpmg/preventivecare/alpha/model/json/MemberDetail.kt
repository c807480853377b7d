/*
 * Maps member guid, region, role and status from JSON. No field has a default, so Gson builds the
 * object without calling the constructor, and absent keys leave null.
 */
package org.kp.tpmg.preventivecare.alpha.model.json

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MemberDetail(
    @SerializedName("guid")
    @Expose
    var guid: String?,
    @SerializedName("region")
    @Expose
    var region: String?,
    @SerializedName("role")
    @Expose
    var role: String?,
    @SerializedName("status")
    @Expose
    var status: String?
)

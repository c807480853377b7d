/*
 * Carries a registration reply read from JSON: error fields, member detail, region flags, terms
 * status, an access token, and an HTTP status code.
 */
package org.kp.tpmg.preventivecare.alpha.model.json

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * This class has no no-argument constructor, so when Gson builds it the constructor defaults are
 * skipped. The non-null success field then falls back to the JVM default of false.
 */
class RegisterResponse(@field:Expose
                       @field:SerializedName("errorCode")
                       var errorCode: String?, @field:Expose
                       @field:SerializedName("errorConstant")
                       var errorConstant: String?, @field:Expose
                       @field:SerializedName("errorMessage")
                       var errorMessage: String?, @field:Expose
                       @field:SerializedName("memberDetail")
                       var memberDetail: MemberDetail?, @field:Expose
                       @field:SerializedName("multipleRegion")
                       var multipleRegion: Boolean?, @field:Expose
                       @field:SerializedName("regionSwitch")
                       var regionSwitch: Boolean?, @field:Expose
                       @field:SerializedName("success")
                       var success: Boolean = false, @field:Expose
                       @field:SerializedName("disabledReasonCode")
                       var disabledReasonCode: String?, @field:Expose
                       @field:SerializedName("termsAndCondAccepted")
                       var termsAndCondAccepted: String?, var httpStatusCode: Int,
                       @field:Expose
                       @field:SerializedName("AccessToken")
                       var accessToken: String?) {

}

/*
 * Top-level CRA token reply that Retrofit hands to CRATokenService; both parts are nullable and
 * are checked before use.
 */
package org.kp.tpmg.preventivecare.alpha.service.useridentifierserice.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CRATokenResponse(@field:Expose @field:SerializedName("responseStatus") var responseStatus: CRAResponseStatus?, @field:Expose @field:SerializedName("memberData") var memberData: CRAMemberData?) {
}

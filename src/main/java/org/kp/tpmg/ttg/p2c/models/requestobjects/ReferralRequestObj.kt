/*
 * Describes a full referral for Gson serialization, nesting the problem reason, the provider and a
 * list of notes under their own keys. Every parameter is nullable, but only the last has a
 * default, so callers must supply all the others, either by position or by name.
 */
package org.kp.tpmg.ttg.p2c.models.requestobjects

import com.google.gson.annotations.SerializedName
import org.kp.tpmg.ttg.p2c.models.json.Note

class ReferralRequestObj(
    @SerializedName("assetIds") var assetIds: List<String>?,
    @SerializedName("cancelPhoneNumber") var cancelPhoneNumber: String?,
    @SerializedName("entryUserId") var entryUserId: String?,
    @SerializedName("facilityCode") var facilityCode: String?,
    @SerializedName("facilityName") var facilityName: String?,
    @SerializedName("initiationDate") var initiationDate: String?,
    @SerializedName("notes") var notes: List<Note>?,
    @SerializedName("problemReason") var problemReason: ReferralProblemReasonRequestObj?,
    @SerializedName("provider") var provider: ReferralProviderRequestObj?,
    @SerializedName("rebookPhoneNumber") var rebookPhoneNumber: String?,
    @SerializedName("referralId") var referralId: String?,
    @SerializedName("responseDate") var responseDate: String?,
    @SerializedName("serviceDate") var serviceDate: String?,
    @SerializedName("specialtyCode") var specialtyCode: String?,
    @SerializedName("specialtyName") var specialtyName: String?,
    @SerializedName("statusCode") var statusCode: String?,
    @SerializedName("statusDescription") var statusDescription: String?,
    @SerializedName("updateUserId") var updateUserId: String?,
    @SerializedName("parrsAptId") var parrsAptId: String?,
    @SerializedName("spcialityRequestId") var spcialityRequestId : String?,
    @SerializedName("providerRerralResourceId") var providerRerralResourceId : String?,
    @SerializedName("parrsAptIk") var parrsAptIk : String?,
    @SerializedName("reflRSRCId") var reflRSRCId : String?,
    @SerializedName("spcialityRequestIk") var spcltyRqstIk : String? = null


)

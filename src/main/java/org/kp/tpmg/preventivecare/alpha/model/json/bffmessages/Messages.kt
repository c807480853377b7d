/*
 * Gson maps each entry of a messages JSON array onto one Messages object, one property per key,
 * and DocOfficeMsg and MemberServiceMsg hold these in lists.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.bffmessages

import com.google.gson.annotations.SerializedName

class Messages(@SerializedName("transactionType") var transactionType: String?, @SerializedName("numberOfAttachments") var numberOfAttachments: Int,
               @SerializedName("messageId") var messageId: Int,
               @SerializedName("firstRead") var firstRead: String?,
               @SerializedName("created") var created: String?,
               @SerializedName("subject") var subject: String?,
               @SerializedName("fromAddress") var fromAddress: String?,
               @SerializedName("doctorName") var doctorName: String?,
               @SerializedName("recipient") var recipient: String?,
               @SerializedName("messageType") var messageType: String?,
               @SerializedName("toAddress") var toAddress: String?,
               @SerializedName("mrn") var mrn: String?,
               @SerializedName("relId") var relId: String?,
               @SerializedName("system") var system: String?,
               @SerializedName("caseId") var caseId: String?,
               @SerializedName("firstName") var firstName: String?,
               @SerializedName("lastName") var lastName: String?,
               @SerializedName("department") var department: String?,
               @SerializedName("medicalFacility") var medicalFacility: String?,
                var hasmoremessage: Boolean) {
}

/*
 * Gson fills this root reply with searchId, one MemberServiceMsg and a DocOfficeMsg list, each
 * parsed down to Messages and UserInfo.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.bffmessages

import com.google.gson.annotations.SerializedName

class MessageInboxAndSentResponse(@SerializedName("searchId") var searchId: String?, @SerializedName("memberServicesMsg") var memberServicesMsg: MemberServiceMsg, @SerializedName("docOfficeMsg") var docOfficeMsg: List<DocOfficeMsg>)

/*
 * Gson maps the memberServicesMsg JSON object here, with the same three keys and types as
 * DocOfficeMsg.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.bffmessages

import com.google.gson.annotations.SerializedName

class MemberServiceMsg(@SerializedName("hasMoreMessages") var hasMoreMessages: Boolean, @SerializedName("messages") var messages: List<Messages>, @SerializedName("userInfo") var userInfo: UserInfo)

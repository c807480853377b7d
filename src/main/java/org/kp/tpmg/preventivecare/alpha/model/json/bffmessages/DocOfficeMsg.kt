/*
 * Gson maps one docOfficeMsg JSON object here: a list of Messages, a hasMoreMessages flag and a
 * UserInfo.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.bffmessages

import com.google.gson.annotations.SerializedName

class DocOfficeMsg(@SerializedName("hasMoreMessages") var hasMoreMessages: Boolean, @SerializedName("messages") var messages: List<Messages>, @SerializedName("userInfo") var userInfo: UserInfo)

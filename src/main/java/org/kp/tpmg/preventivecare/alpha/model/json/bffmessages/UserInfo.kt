/*
 * Gson fills delegateId, mailboxId and userId from a userInfo object, each null when its key is
 * absent.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.bffmessages

import com.google.gson.annotations.SerializedName

class UserInfo(@SerializedName("delegateId") var delegateId: String?, @SerializedName("mailboxId") var mailboxId: String?, @SerializedName("userId") var userId: String?)

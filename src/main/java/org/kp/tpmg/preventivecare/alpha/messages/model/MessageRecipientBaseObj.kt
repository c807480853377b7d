/*
 * Gson model for the "MessageRecipients" and "Subjects" lists. Subjects are untyped, so Gson fills
 * them with generic maps, strings or numbers.
 */
package org.kp.tpmg.preventivecare.alpha.messages.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MessageRecipientBaseObj(
    @Expose
    @SerializedName(value = "MessageRecipients")
    var messageRecipients: List<MessageRecipient>?,
    @Expose
    @SerializedName(value = "Subjects")
    var subjects: List<Any>?)

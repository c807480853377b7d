/*
 * Gson model whose four annotated fields map capitalized JSON keys. mrn and relId lack @Expose, so
 * a Gson that excludes unexposed fields skips them.
 */
package org.kp.tpmg.preventivecare.alpha.messages.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MessageRecipient(
    @Expose
    @SerializedName(value = "IsPcP")
    var isPcP: Boolean?,
    @Expose
    @SerializedName(value = "Name")
    var name: String?,
    @Expose
    @SerializedName(value = "OutOfContactEndDate")
    var outOfContactEndDate: String?,
    @Expose
    @SerializedName(value = "RecipientID")
    var recipientID: String?,
    var mrn: String,
    var relId: String?)

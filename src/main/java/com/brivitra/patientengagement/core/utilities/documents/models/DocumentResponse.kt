/*
 * Wraps a single Attachment read by Gson from the Attachment key.
 */
package com.brivitra.patientengagement.core.utilities.documents.models

import com.google.gson.annotations.SerializedName

data class DocumentResponse (
    @SerializedName("Attachment")
    var attachment: Attachment
)

/*
 * Holds one attachment mapped by Gson from JSON keys such as FileExtension and Data; every field
 * may be null.
 */
package com.brivitra.patientengagement.core.utilities.documents.models

import com.google.gson.annotations.SerializedName

data class Attachment(
    @SerializedName("FileExtension") val fileExtension: String?,
    @SerializedName("Label") val label: String?,
    @SerializedName("Data") val data: ByteArray?,
    @SerializedName("DcsId") val dcsID: String?,
    @SerializedName("BlobResourceTicket") val blobResourceTicket: String?
)

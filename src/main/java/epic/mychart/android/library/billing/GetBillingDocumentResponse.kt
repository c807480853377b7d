/*
 * Gson maps the GetBillingDocument reply onto this class; the PDF comes either inline as Data or
 * as a BlobResourceTicket for a later fetch. Equality uses only the ticket, so replies with
 * different bytes but the same ticket are equal.
 */
package epic.mychart.android.library.billing

import com.google.gson.annotations.SerializedName

/**
 * A class which maps to response for GetBillingDocument Request
 */
class GetBillingDocumentResponse(
    @SerializedName("Data") val data: ByteArray?,
    @SerializedName("FileExtension") val fileExtension: String?,
    @SerializedName("BlobResourceTicket") val blobResourceTicket: String?,
    @SerializedName("DecryptedDocID") val decryptedDocID: String?
) {
    override fun equals(other: Any?): Boolean {
        if (other !is GetBillingDocumentResponse) {
            return false
        }
        return blobResourceTicket == other.blobResourceTicket
    }

    override fun hashCode(): Int {
        // A null ticket hashes to 0, matching equals, which treats two null tickets as equal.
        return blobResourceTicket?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "GetBillingDocumentResponse(data=${data?.contentToString()}, fileExtension=$fileExtension, blobResourceTicket=$blobResourceTicket, decryptedDocID=$decryptedDocID)"
    }


}

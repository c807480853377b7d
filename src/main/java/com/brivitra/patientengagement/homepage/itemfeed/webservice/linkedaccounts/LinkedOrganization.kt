/*
 * Gson-mapped organization that extends PEOrganizationInfo, supplying the payer name and a payer
 * logo built from a list of bytes. The bytes are decoded only when the logo is first read, and
 * hasPayerLogo also reads it, so checking that flag can trigger the decode.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice.linkedaccounts

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.brivitra.patientengagement.core.model.PEOrganizationInfo
import com.google.gson.annotations.SerializedName

data class LinkedOrganization(
    @SerializedName("CELocationId")
    val ceLocationId: String,
    @SerializedName("FallbackCELocationId")
    val fallbackCELocationId: String,
    @SerializedName("IsPayerOnly")
    val isPayerOnly: Boolean = false,
    @SerializedName("IsPayvider")
    val isPayvider: Boolean = false,
    @SerializedName("PayerCvgName")
    val payerCvgName: String?,
    @SerializedName("PayerCvgLogoData")
    private val _payerCvgLogoData: List<Byte>?,
): PEOrganizationInfo() {
    // Decoded logo, cached after the first successful decode
    private var logoBitmap: Bitmap? = null

    override fun getPayerName(): String? = payerCvgName

    val hasPayerLogo
        get() = !payerCvgName.isNullOrBlank() && payerCvgLogo != null

    val payerCvgLogo: Bitmap?
        get() {
            // A null or empty list, or bytes the decoder rejects, leave logoBitmap null, so the
            // decode is tried again on every later read.
            if (logoBitmap == null && !_payerCvgLogoData.isNullOrEmpty()) {
                _payerCvgLogoData.toByteArray().let { bytes ->
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.let {
                        logoBitmap = it
                    }
                }
            }
            return logoBitmap
        }
}

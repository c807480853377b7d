/*
 * Copay record mapped by Gson: payment authorization flag, payment status and amount text, each
 * null when its key is absent.
 */
package org.kp.tpmg.ttg.p2c.models.json

import com.google.gson.annotations.SerializedName

class Copay {
    @SerializedName("paymentAuthorized")
    var paymentAuthorized: Boolean? = null

    @SerializedName("paymentStatus")
    var paymentStatus: String? = null

    @SerializedName("valueMoney")
    var valueMoney: String? = null
}

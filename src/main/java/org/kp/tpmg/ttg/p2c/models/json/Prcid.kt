/*
 * Code and value pair, listed under prcids in ReportGroupersCategory.
 */
package org.kp.tpmg.ttg.p2c.models.json

import com.google.gson.annotations.SerializedName

class Prcid {
    @SerializedName("code")
    var code: String? = null

    @SerializedName("value")
    var value: String? = null
}

/*
 * Container pairing a list of ReportGroupCategory with a list of Prcid.
 */
package org.kp.tpmg.ttg.p2c.models.json

import com.google.gson.annotations.SerializedName

class ReportGroupersCategory {
    @SerializedName("reportGroupCategory")
    var reportGroupCategory: List<ReportGroupCategory>? = null

    @SerializedName("prcids")
    var prcids: List<Prcid>? = null
}

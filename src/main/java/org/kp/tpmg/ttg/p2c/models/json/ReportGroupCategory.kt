/*
 * Report group category with cid, abbreviation, id, title and groupersCategoryId strings, each
 * null when absent from the JSON.
 */
package org.kp.tpmg.ttg.p2c.models.json

import com.google.gson.annotations.SerializedName

class ReportGroupCategory {
    @SerializedName("cid")
    var cid: String? = null

    @SerializedName("abbreviation")
    var abbreviation: String? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("groupersCategoryId")
    var groupersCategoryId: String? = null
}

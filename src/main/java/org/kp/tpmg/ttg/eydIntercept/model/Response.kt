/*
 * Gson-mapped list of sections, defaulting to an empty list rather than null.
 */
package org.kp.tpmg.ttg.eydIntercept.model

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("sections")
    val sections: List<SectionsItem> = emptyList()
)

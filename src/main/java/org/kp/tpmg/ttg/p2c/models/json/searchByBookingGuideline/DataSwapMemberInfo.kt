/*
 * Holds the member's mrn, mychartType and mychartid from the search response, all nullable, and
 * can be written with Java serialization.
 */
package org.kp.tpmg.ttg.p2c.models.json.searchByBookingGuideline

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DataSwapMemberInfo(
    @SerializedName("mrn") var mrn: String?,
    @SerializedName("mychartType") var mychartType:String?,
    @SerializedName("mychartid") var mychartid: String?
) : Serializable {

}

/*
 * Holds one Gson-deserialized booking script entry plus the tap selection state of its row. Every
 * constructor parameter has a default, so missing keys stay null and Kotlin also emits a
 * no-argument constructor. nextActionCode alone decides isClickable and isScript, and
 * isSelectedByTap is the one property that changeSelectedByTap changes after construction.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.p2cbookingscript

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ScriptsListItem(
        @field:SerializedName("bookingGuidelineId")
        val bookingGuidelineId: String? = null,
        @field:SerializedName("scriptId")
        val scriptId: String? = null,
        @field:SerializedName("nextActionCode")
        val nextActionCode: String? = null,

        @field:SerializedName("nextScriptId")
        val nextScriptId: String? = null,

        @field:SerializedName("displaySortOrder")
        val displaySortOrder: Int? = null,

        @field:SerializedName("scriptText")
        val scriptText: String? = null,

        @field:SerializedName("bookingReasonNote")
        val bookingReasonNote: String? = null,

        @field:SerializedName("timeFrameId")
        val timeFrameId: String? = null,

        @field:SerializedName("classificationId")
        val classificationId: String? = null,

        @field:SerializedName("responseCode")
        val responseCode: String? = null,

        @field:SerializedName("isSelectedByTap")
        var isSelectedByTap: Boolean = false

) : Serializable {

    /**
     * Assigns the flag rather than toggling it. Because isSelectedByTap is a constructor property,
     * this also changes the equals and hashCode results of the instance.
     */
    fun changeSelectedByTap(changeStatus: Boolean) {
        isSelectedByTap = changeStatus
    }

    // "S" leads to another script, "G" to a group
    val isClickable: Boolean
        get() = "S".equals(nextActionCode, ignoreCase = true) || "G".equals(nextActionCode, ignoreCase = true)

    /**
     * Matches only "S", in any case, so a "G" item is clickable but not a script. A null code
     * yields false.
     */
    val isScript: Boolean
        get() = "S".equals(nextActionCode, ignoreCase = true)
}

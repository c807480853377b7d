/*
 * Groups an ordered list of ChildrenElements under a childrenType label, as Gson reads it from
 * JSON.
 */
package org.kp.tpmg.preventivecare.alpha.view.surgery.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Children(
        @Expose @SerializedName("childrenType") var childrenType: String? = "",
        @Expose @SerializedName("elements") var elements: List<ChildrenElements>? = emptyList()
): Serializable {

    companion object {
        /**
         * Fixed version id for Java serialization of this class.
         */
        private const val serialVersionUID = 1L
    }
}

/*
 * Describes one element inside a Children group, filled by Gson from JSON, and orders elements by
 * the number held in displayOrder.
 */
package org.kp.tpmg.preventivecare.alpha.view.surgery.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChildrenElements(
        @Expose @SerializedName("schema") var schema: String? = "",
        @Expose @SerializedName("title") var title: String? = "",
        @Expose @SerializedName("elementUrl") var elementUrl: String? = "",
        @Expose @SerializedName("description") var description: String? = "",
        @Expose @SerializedName("image") var image: String? = "",
        @Expose @SerializedName("displayOrder") var displayOrder: String? = "",
        @Expose @SerializedName("type") var type: String? = "",
        @Expose @SerializedName("url") var url: String? = ""
): Serializable, Comparable<ChildrenElements> {
    val serialVersionUID = 1L

    /**
     * Parses both displayOrder strings as Int and subtracts them: "3" against "1" gives 2, so the
     * "1" element sorts first. A null or empty order becomes "", and toInt then throws
     * NumberFormatException, as it does for any non-numeric text.
     */
    override fun compareTo(other: ChildrenElements): Int = displayOrder.orEmpty().toInt() - other.displayOrder.orEmpty().toInt()

    // Identity-based equality instead of the generated structural one
    override fun equals(other: Any?): Boolean = super.equals(other)

    /**
     * Keeps hashing consistent with identity equality, so two elements with identical fields stay
     * distinct in sets and maps.
     */
    override fun hashCode(): Int = super.hashCode()
}

/*
 * Describes one content section that Gson builds from JSON, nesting a Children group of elements.
 * Sections sort by their numeric sectionOrder, and each one equals only itself.
 */
package org.kp.tpmg.preventivecare.alpha.view.surgery.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Sections(
        @Expose @SerializedName("subTitle") var subTitle: String? = "",
        @Expose @SerializedName("title") var title: String? = "",
        @Expose @SerializedName("children") var children: Children? = Children(),
        @Expose @SerializedName("sectionOrder") var sectionOrder: String? = "",
        @Expose @SerializedName("sectionType") var sectionType: String? = ""
) : Serializable, Comparable<Sections> {

    /**
     * Subtracts the parsed orders: "2" against "5" gives -3, so this section sorts first. A null,
     * empty or non-numeric order throws NumberFormatException.
     */
    override fun compareTo(other: Sections): Int = sectionOrder.orEmpty().toInt() - other.sectionOrder.orEmpty().toInt()

    // Identity-based equality instead of the generated structural one
    override fun equals(other: Any?): Boolean = super.equals(other)

    /**
     * Matches the identity-based equals above.
     */
    override fun hashCode(): Int = super.hashCode()

    companion object {
        private const val serialVersionUID = 1L
    }
}

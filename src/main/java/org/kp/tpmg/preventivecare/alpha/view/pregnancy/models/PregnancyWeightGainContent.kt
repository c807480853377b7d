/*
 * Holds pregnancy weight-gain content parsed by gson as a list of child sections, and answers
 * lookups for titles, descriptions, abstract text and chart labels. Lookups go through
 * findChildrenItem, which picks the first child whose sectionOrder equals the given id.
 * findPregnancyElementItem then picks the first element of that child with the given order. The
 * class also writes itself into a Parcel and is rebuilt from one through CREATOR, which must read
 * fields in exactly the order writeToParcel writes them.
 */
package org.kp.tpmg.preventivecare.alpha.view.pregnancy.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import org.kp.tpmg.preventivecare.alpha.utilities.Utilities
import org.kp.tpmg.preventivecare.alpha.utilities.Utils

data class PregnancyWeightGainContent(
    @field:SerializedName("children")
    val children: List<PregnancyChildrenItem?>? = null,
    @field:SerializedName("name")
    val name: String? = null,
    @field:SerializedName("language")
    val language: String? = null,
    @field:SerializedName("id")
    val id: String? = null,
    @field:SerializedName("section_order")
    val sectionOrder: String? = null
) : Parcelable {

    private fun findPregnancyElementItem(sectionId: String, orderId: String): PregnancyElementsItem? {
        // Returns null when no child matches or the child has no elements; with duplicate orders
        // the first element wins.
        return findChildrenItem(sectionId)?.elements?.firstOrNull { it?.order == orderId }
    }

    fun findChildrenItem(sectionId: String): PregnancyChildrenItem? {
        // A null list or no match gives null; null entries never match, because their safe call
        // yields null and sectionId is non-null.
        return children?.firstOrNull { it?.sectionOrder == sectionId }
    }

    private fun getChildElement(sectionId: String, innerSectionId: String, orderId: String): String? {
        return findChildrenItem(sectionId)?.getTitle(innerSectionId, orderId)
    }

    fun getTitle(sectionId: String, orderId: String): String? {
        // A title that Utils.isEmpty treats as empty becomes null, so callers get null both for a
        // missing element and for an empty title.
        findPregnancyElementItem(sectionId, orderId)?.title?.takeIf {
            !Utils.isEmpty(it)
        }?.also { return it }
        return null
    }

    fun getDescription(sectionOrder: String, orderId: String): String? {
        return findPregnancyElementItem(sectionOrder, orderId)?.description
    }
    fun getAbstractText(sectionId: String): String {
        return findChildrenItem(sectionId)?.abstractText ?: ""
    }
    fun getChartLabel(innerSectionId: String, orderId: String): String? {
        // Chart labels always come from the child with section order "2", through that child's own
        // lookup by inner section and order.
        return getChildElement("2", innerSectionId, orderId)
    }

    // Builds an HTML text from the title, the description and a link to the first button of the element.
    fun facilityNotAvailableDescription(outsideKPFacility: String?): String? {
        // Comparing with true also covers a null result; when the flag converts to true, only the
        // plain title of element "2" in section "4" is returned, with no HTML.
        if (Utilities.run { outsideKPFacility.toBooleanValue() } == true) {
            return getTitle("4", "2")
        }
        val description = StringBuilder()
        // Example: title "A", description "B" and first button "Go" linking to "x" give
        // A<br>B<br><a href="x">Go</a>. Missing parts become empty strings, and no buttons drops
        // the link part.
        findPregnancyElementItem("4", "1")?.let {
            description.append((it.title ?: ""))
                .append("<br>")
                .append(it.description ?: "")
                .append(it.buttons?.firstOrNull()?.let {
                    "<br><a href=\"${it.buttonLink ?: ""}\">${it.buttonText ?: ""}</a>"
                } ?: "")
            return description.toString()
        }
        return null
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A present list writes 1 and its size, then 0 for each null entry or 1 followed by the
        // item's own data; a null list writes a single 0.
        children?.let { childrenItems ->
            dest.writeInt(1)
            dest.writeInt(childrenItems.size)
            childrenItems.forEach {
                if (it == null) dest.writeInt(0)
                else {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
        } ?: dest.writeInt(0)
        // The strings follow the list in constructor order, and createFromParcel reads them back
        // one for one.
        dest.writeString(name)
        dest.writeString(language)
        dest.writeString(id)
        dest.writeString(sectionOrder)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PregnancyWeightGainContent> = object : Parcelable.Creator<PregnancyWeightGainContent> {
            override fun createFromParcel(`in`: Parcel): PregnancyWeightGainContent {
                // Mirrors writeToParcel: a 0 flag means a null list; otherwise the size and a flag
                // per entry decide between null and a parsed item.
                val listChildren: MutableList<PregnancyChildrenItem?>? = if (`in`.readInt() == 0) null
                else (`in`.readInt()).let { sizeChildren -> MutableList(sizeChildren) {
                        if (`in`.readInt() == 0) null
                        else PregnancyChildrenItem.CREATOR.createFromParcel(`in`)
                    }
                }

                // These positional arguments must stay in the order of both the constructor and
                // the writes.
                return PregnancyWeightGainContent(
                    listChildren,
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                )
            }

            override fun newArray(size: Int): Array<PregnancyWeightGainContent?> {
                return arrayOfNulls(size)
            }
        }
    }
}

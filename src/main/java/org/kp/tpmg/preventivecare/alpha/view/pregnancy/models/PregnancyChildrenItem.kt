/*
 * Models a tree node of pregnancy content: each node holds a list of content elements and a list
 * of child nodes of its own type, filled from JSON by Gson. getTitle looks one level down, first
 * for a child by section order and then for an element by order, while findElementByTitle searches
 * only this node's own elements. writeToParcel and CREATOR.createFromParcel must stay in step:
 * each list is written as a presence flag, a size, then a per-item null flag followed by the item.
 * Children are written and read by recursion through the same routines.
 */
package org.kp.tpmg.preventivecare.alpha.view.pregnancy.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PregnancyChildrenItem(@SerializedName("elements")
                                     val elements: List<PregnancyElementsItem?>? = null,
                                     @SerializedName("name")
                                     val name: String? = null,
                                     @SerializedName("id")
                                     val id: String? = null,
                                     @SerializedName("section_order")
                                     val sectionOrder: String? = null,
                                     @SerializedName("children")
                                     val children: List<PregnancyChildrenItem?>? = null,
                                     @SerializedName("abstract_text")
                                     val abstractText: String? = null,
                                     @SerializedName("title")
                                     val title: String? = null) : Parcelable {

    /**
     * Returns null when children is null, no child has the given sectionOrder, no element has the
     * given order, or that element has no title, and only the first match at each level counts.
     * For example, getTitle("3", "2") returns the title of the element with order "2" inside the
     * first child whose sectionOrder is "3".
     */
    fun getTitle(sectionId: String, orderId: String): String? {
        return children
            ?.firstOrNull { sectionId == it?.sectionOrder }
            ?.elements
            ?.firstOrNull { orderId == it?.order }
            ?.title
    }

    /**
     * Compares exact, case-sensitive titles; null entries and entries without a title never match,
     * because a null title is never equal to the given title.
     */
    fun findElementByTitle(title: String): PregnancyElementsItem? {
        return elements?.firstOrNull { it?.title.equals(title) }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flag 0 marks a null list and 1 a present one, so an empty list, written as 1 then 0,
        // stays distinct from null when read back.
        if (elements == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(elements.size)
            for (e in elements) {
                if (e == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    e.writeToParcel(parcel, flags)
                }
            }
        }
        // The three strings sit between the two lists, and createFromParcel reads them back at
        // exactly this position.
        parcel.writeString(name)
        parcel.writeString(id)
        parcel.writeString(sectionOrder)
        if (children == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(children.size)
            for (c in children) {
                if (c == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    c.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(abstractText)
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<PregnancyChildrenItem> {
        /**
         * Reads the fields in the exact order writeToParcel wrote them; any mismatch in count or
         * order shifts every later read and corrupts the rest of the object.
         */
        override fun createFromParcel(parcel: Parcel): PregnancyChildrenItem {
            var elements: ArrayList<PregnancyElementsItem?>? = null
            if (parcel.readInt() != 0) {
                val elemLen: Int = parcel.readInt()
                elements = ArrayList(elemLen)
                for (i in 0 until elemLen) {
                    elements.add(
                        if (parcel.readInt() ==0)
                            null
                        else
                            PregnancyElementsItem.CREATOR.createFromParcel(parcel))
                }
            }
            val name = parcel.readString()
            val id = parcel.readString()
            val sectionOrder = parcel.readString()
            var children: ArrayList<PregnancyChildrenItem?>? = null
            // Child nodes are rebuilt by recursion, so nested children come back with the same
            // shape and the same null entries they were written with.
            if (parcel.readInt() != 0) {
                val children_len = parcel.readInt()
                children = ArrayList(children_len)
                for (i in 0 until children_len) {
                    children.add(
                        if (parcel.readInt() == 0)
                            null
                        else
                            PregnancyChildrenItem.CREATOR.createFromParcel(parcel))
                }
            }
            val abstractText = parcel.readString()
            val title = parcel.readString()
            // Named arguments let this call list the fields out of declaration order without
            // mixing them up.
            return PregnancyChildrenItem(
                elements = elements,
                id = id,
                name = name,
                sectionOrder = sectionOrder,
                children = children,
                title = title,
                abstractText = abstractText
            )
        }

        /**
         * Parcelable.Creator needs this to build typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<PregnancyChildrenItem?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds the data for one hyperlink card entry, either a link unfurl or an app compose card, with
 * its text, icon, labelled fields and an optional action listener.
 */
package us.zoom.zmsg.view.adapter.javabeans

import android.graphics.Bitmap
import us.zoom.zmsg.view.adapter.BaseItemEntry
import us.zoom.zmsg.view.adapter.ItemActionListener

/**
 * Generated equals and hashCode include icon and listener.
 */
data class HyperLinkItemEntry(

    val payload: String?,

    val title: String,

    val des: String,

    val zoomappId: String,

    val previewId: String,

    val channelId: String,

    val icon: Bitmap?,

    val fields: List<HyperLinkItemEntryField>,

    val isShowDelImg: Boolean = false,

    val type: Type = Type.AppComposeCard,

    val link: String? = null,

    val listener: ItemActionListener? = null,

    ) : BaseItemEntry() {

    enum class Type {
        LinkUnfurling, AppComposeCard
    }

    /**
     * Returns the concrete class rather than BaseItemEntry.
     */
    override fun getItemClass(): Class<*> {
        return HyperLinkItemEntry::class.java
    }

    data class HyperLinkItemEntryField constructor(val field: String, val value: String)

}

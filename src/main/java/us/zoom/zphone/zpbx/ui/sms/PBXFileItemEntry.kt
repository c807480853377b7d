package us.zoom.zphone.zpbx.ui.sms

import us.zoom.zmsg.view.adapter.BaseItemEntry

/** A file card of the SMS attachment list: the file, and who hears a tap on it. */
class PBXFileItemEntry(
    val preSendItem: PBXFilePreSendItem,
    val clickListener: PBXFilePreviewView.FileClickListener,
) : BaseItemEntry() {
    override fun getItemClass(): Class<*> = PBXFileItemEntry::class.java
}

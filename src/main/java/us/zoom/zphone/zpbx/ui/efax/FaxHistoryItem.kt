package us.zoom.zphone.zpbx.ui.efax

/** A sent or received fax of the fax history. */
data class FaxHistoryItem(val id: String, val createTime: Long, val isRead: Boolean)

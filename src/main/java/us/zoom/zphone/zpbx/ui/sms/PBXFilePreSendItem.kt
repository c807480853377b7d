package us.zoom.zphone.zpbx.ui.sms

/** A file about to be sent in an SMS: its type, size in bytes, name and path. */
class PBXFilePreSendItem {
    var type: Int = 0
    var size: Long = 0L
    var name: String = ""
    var path: String = ""
}

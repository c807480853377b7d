package us.zoom.zphone.zpbx.ui.sms

/** A file the user picked to send, by its path. */
class SelectedFilePath(val path: String)

package us.zoom.zphone.zpbx.ui

/** A fax file to preview: its kind, its local path, the name shown over it and the fax's id. */
data class FaxPreviewInfo(val type: Int, val filePath: String?, val fileName: String?, val faxId: String?)

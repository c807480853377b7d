package us.zoom.zphone.zpbx.ui.efax

/** A cover page template that a fax can start with. */
data class FaxCoverInfo(val id: String, val name: String)

package us.zoom.zphone.zpbx.ui.efax

/** A cover page template that a fax can start with: its title and the picture of the page on the device. */
data class FaxCoverInfo(val id: String, val title: String, val path: String?)

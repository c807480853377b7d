package us.zoom.zphone.zpbx.ui.efax

/** A saved fax draft, as the engine's fax data service describes it. */
data class FaxDraft(val id: String)

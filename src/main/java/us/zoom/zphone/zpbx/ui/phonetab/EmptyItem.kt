package us.zoom.zphone.zpbx.ui.phonetab

/**
 * The one row of a phone tab list that has nothing to show: its text, a line of detail under it
 * and its image (a drawable id; 0 for none).
 */
data class EmptyItem(val content: String, val detail: String, val imageRes: Int)

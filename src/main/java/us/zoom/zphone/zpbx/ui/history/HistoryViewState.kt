package us.zoom.zphone.zpbx.ui.history

/**
 * How the call history shows one of its controls: whether it can be used, its visibility
 * (View.VISIBLE or View.GONE) and its label, if it has one.
 */
data class HistoryViewState(val isAvailable: Boolean, val visibility: Int, val text: String = "")

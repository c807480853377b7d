package us.zoom.uicommon.interfaces

/** Told when the user confirms a dialog with its positive button. */
fun interface OnPositiveClickListener {
    fun onPositiveClick()
}

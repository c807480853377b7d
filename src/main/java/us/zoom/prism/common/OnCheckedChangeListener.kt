package us.zoom.prism.common

/** Told when a checkable Prism view changes between checked and not checked. */
fun interface OnCheckedChangeListener {
    fun onCheckedChanged(checked: Boolean)
}

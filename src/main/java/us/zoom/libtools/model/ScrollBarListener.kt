package us.zoom.libtools.model

/** A list page whose scroll bar its host hides (while something covers the list) and shows again. */
interface ScrollBarListener {
    fun hideScrollBar()

    fun showScrollBar()
}

package us.zoom.zmsg.list

/**
 * Told of a back press (the back key or a page's cancel button); true when it took it.
 */
interface BackEventListener {
    fun onBack(): Boolean
}

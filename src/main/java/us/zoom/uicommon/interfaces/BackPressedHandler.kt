package us.zoom.uicommon.interfaces

/** A hosted screen that takes the back key first: true when it handled it (the host stays). */
interface BackPressedHandler {
    fun onbackpressed(): Boolean
}

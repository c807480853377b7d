package us.zoom.uicommon.interfaces

/** A page that may take the back key: true when it did. */
interface BackPressListener {
    fun onbackpressed(): Boolean
}

package com.belrozo.videobox.fragment.whiteboard

/** Where the whiteboard page starts. */
object PrismVariation {

    /** The whiteboard's root address; no file names it, so it is empty and the page loads nothing. */
    @JvmStatic
    fun getRootUrl(): String = ""
}

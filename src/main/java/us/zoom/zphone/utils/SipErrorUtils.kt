package us.zoom.zphone.utils

/** How the phone's failure messages show the engine's codes. */
object SipErrorUtils {

    /** A code of -1 means there is none to show, as the card's media player reads the engine's codes. */
    @JvmStatic
    fun shouldShowErrorCode(code: Int): Boolean = code != -1
}

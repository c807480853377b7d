package us.zoom.zphone.utils

/** How the phone's failure messages show the engine's codes. */
object SipErrorUtils {

    /** Which results carry no code is the engine's; this build shows every code but -1. */
    @JvmStatic
    fun shouldShowErrorCode(code: Int): Boolean = code != -1
}

package us.zoom.zphone.utils

/** How the phone's failure messages show the engine's codes. */
object SipErrorUtils {

    /** A failure's code is shown unless it is -1, the engine's "no code". */
    @JvmStatic
    fun shouldShowErrorCode(code: Int): Boolean = code != -1
}

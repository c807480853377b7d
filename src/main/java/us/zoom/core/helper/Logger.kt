package us.zoom.core.helper

/**
 * A tag and a message, written at debug level through Logger2.
 */
object Logger {

    @JvmStatic
    fun log(tag: String?, msg: String?) {
        Logger2.d(tag, msg)
    }
}

package us.zoom.unite.log

import us.zoom.core.helper.Logger2

/**
 * The unite web layer's logger: a tag and a message, formatted with its arguments when they
 * follow, written through the meeting library's logger.
 */
class UniteLogger private constructor() {

    companion object {
        private val INSTANCE = UniteLogger()

        @JvmStatic
        fun getInstance(): UniteLogger = INSTANCE
    }

    fun info(tag: String, msg: String, vararg args: Any?) {
        Logger2.info(tag, msg, *args)
    }

    fun error(tag: String, msg: String, vararg args: Any?) {
        Logger2.error(tag, msg, *args)
    }
}

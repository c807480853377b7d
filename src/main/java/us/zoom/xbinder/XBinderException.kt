/*
 * Carries a numeric code so callers can distinguish failure kinds.
 */
package us.zoom.xbinder

class XBinderException(val code: Int, message: String?, cause: Throwable? = null) :
    Exception(message, cause) {

    companion object {
        const val EXCEPTION_CLASS_NOT_FOUND = 0x1
    }
}

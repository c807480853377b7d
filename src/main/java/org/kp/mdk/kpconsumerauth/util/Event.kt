package org.kp.mdk.kpconsumerauth.util

/**
 * Content published through LiveData that is to be handled once (an error to show, say).
 */
open class Event<out T>(private val content: T) {

    private var hasBeenHandled = false

    /** The content the first time, then null. */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
}

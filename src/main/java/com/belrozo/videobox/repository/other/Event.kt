package com.belrozo.videobox.repository.other

/**
 * A value posted once through LiveData: the first reader takes it, later readers (a screen
 * brought back after a turn) see it as handled and may only peek.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    fun peekContent(): T = content
}

/** The same one-time value under the names other screens use. */
typealias Event2<T> = Event<T>
typealias ConsumableEvent<T> = Event<T>

package us.zoom.zmsg.model

/** An event that is handled once: [getContentIfNotHandled] gives its content the first time only. */
class SingleEvent<out T>(private val content: T) {
    private var handled = false

    fun getContentIfNotHandled(): T? {
        if (handled) return null
        handled = true
        return content
    }
}

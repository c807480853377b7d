package us.zoom.zmsg.list.location

/**
 * Where a page sits in the chat's tabs: the keys from the tab down to the page, outermost first.
 */
class PageLocator {

    private val keys = mutableListOf<String>()

    val path: List<String>
        get() = keys

    /** Goes one level down, to the page under [key]. */
    fun append(key: String): PageLocator = apply { keys.add(key) }
}

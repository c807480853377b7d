package us.zoom.zmsg.list.location

import android.os.Bundle

/**
 * A saved place in the chat pages: the page's key, its name (tab key), the function naming its
 * fragment class, the fragment's arguments and its position.
 */
interface LocationItem {

    val key: Long

    val name: String

    val fragmentClassName: (Any?) -> String

    val arguments: Bundle?

    val position: Int
}

package us.zoom.zimmsg.teamchat.tab.repository

import us.zoom.core.helper.Logger2

/** Where the tab repositories write what they could not do. */
fun interface TabLogger {
    fun log(message: String)
}

/** Writes to the app's log under [tag]. */
class TagTabLogger(private val tag: String) : TabLogger {
    override fun log(message: String) {
        Logger2.log(tag, message)
    }
}

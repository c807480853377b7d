package us.zoom.zimmsg.teamchat.more

/** A click on a tab row of the More list, with the tab's key. */
fun interface TabClickListener {
    fun onTabClick(key: String)
}

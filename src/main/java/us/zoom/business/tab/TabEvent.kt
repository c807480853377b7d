package us.zoom.business.tab

/** Posted on the event bus when a tab of the home screen is tapped again: the tab's tag ("Phone", "TabletTabPhone", ...). */
class TabEvent(private val tabTag: String?) {
    fun getTabTag(): String? = tabTag
}

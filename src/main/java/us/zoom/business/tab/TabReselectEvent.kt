package us.zoom.business.tab

/** Posted on the event bus when the navigation bar's tab [uniqueId] is tapped while it is selected. */
class TabReselectEvent(val uniqueId: String)

package us.zoom.business.tab

/** What comes with a tab action. */
open class TabActionData

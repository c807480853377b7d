package us.zoom.prism.menu

/** The title heading a group of a web page's "more" menu; shown as the menu's header row. */
class MenuGroupTitle(title: CharSequence) : MenuItem3(title)

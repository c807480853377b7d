package us.zoom.prism.menu

/** A row of a web page's "more" menu; its tag carries the action id the page is told on a click. */
open class MenuItem3(title: CharSequence) : MenuItem2(title)

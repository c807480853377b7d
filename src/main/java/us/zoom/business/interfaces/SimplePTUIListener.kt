package us.zoom.business.interfaces

/** A [PTUIListener] that ignores every event; a page overrides only the ones it handles. */
open class SimplePTUIListener : PTUIListener

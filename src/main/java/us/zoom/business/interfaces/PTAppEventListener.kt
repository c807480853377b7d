package us.zoom.business.interfaces

/** The engine's UI listener under the name its app-event users give it. */
typealias PTAppEventListener = PTUIListener

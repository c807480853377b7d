package us.zoom.zmsg.model

/** An event a screen handles once, carrying its [content]. */
class SingleEvent<out T>(val content: T)

package us.zoom.zmsg.model

/** An event a screen handles once: the tree's one-time value wrapper. */
typealias SingleEvent<T> = com.belrozo.videobox.repository.other.Event<T>

package us.zoom.component.features.webwhiteboard.data

/** The web whiteboard's session state, as the meeting reports it: its state, its id and the user. */
data class WebWbState(val state: Int, val id: String, val userId: Long)

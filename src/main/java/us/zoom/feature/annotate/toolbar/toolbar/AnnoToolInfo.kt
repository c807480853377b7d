package us.zoom.feature.annotate.toolbar.toolbar

/** The session's current tool (0: none) and whether it takes a colour, and which. */
data class AnnoToolInfo(val toolType: Int, val colorValid: Boolean, val color: Int)

/**
 * An annotation event of the session: its type (0 tool changed, 4 clear done, 11 tool bar state),
 * the tool and colour for a tool change, and the state wanted for a state event.
 */
data class AnnoToolbarEvent(
    val eventType: Int,
    val toolType: Int = 0,
    val colorValid: Boolean = false,
    val color: Int = 0,
    val showBar: Boolean = false,
    val showPoint: Boolean = false
)

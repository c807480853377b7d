package us.zoom.component.businessline.meeting.events

/**
 * Events that the meeting screen's parts send one another on the event bus's custom stream.
 */
sealed class CustomEvent {
    /** The tool bar was shown or hidden. */
    class Visibility(val show: Boolean) : CustomEvent()

    /** The top bar's menu was shown or hidden. */
    class MenuVisibility(val show: Boolean) : CustomEvent()

    /** A tap at this point of the meeting screen: on the shared content, or on its blank area. */
    class Position(val x: Float, val y: Float) : CustomEvent()

    /** The meeting service started in the foreground for the request with this code. */
    class ServiceStarted(val requestCode: Int) : CustomEvent()

    /** Show the control panel if hidden, hide it if shown. */
    object ToggleEvent : CustomEvent()

    /** Something covers (true) or uncovers (false) the screen: the panel's hide timer stops or restarts. */
    class HideEvent(private val hidden: Boolean) : CustomEvent() {
        fun isHidden(): Boolean = hidden
    }
}

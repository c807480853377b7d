package us.zoom.core.event

/**
 * A piece of UI work that an event (an engine callback, a permission result) hands to a screen,
 * to run once the screen is in the foreground. Pending actions of the same [name] replace each
 * other.
 */
abstract class EventAction @JvmOverloads constructor(val name: String = "") {

    abstract fun run(ui: EventUi)
}

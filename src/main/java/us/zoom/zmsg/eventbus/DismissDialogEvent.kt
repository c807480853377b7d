package us.zoom.zmsg.eventbus

/**
 * An event on the event bus asking open dialogs to close ([shouldDismiss]). Nothing in the tree
 * posts one yet.
 */
class DismissDialogEvent(private val dismiss: Boolean) {

    fun shouldDismiss(): Boolean = dismiss
}

package us.zoom.business.interfaces

import us.zoom.core.interfaces.IEventListener

/**
 * Listens to the push notifications (ZPNS) that the main module passes on.
 */
interface IZpnsListener : IEventListener {
    fun onPushNotifyClinicalNoteEvent(note_name: String, file_status: Int)
}

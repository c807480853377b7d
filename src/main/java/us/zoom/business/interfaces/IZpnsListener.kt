package us.zoom.business.interfaces

/**
 * Listens to the push notifications (ZPNS) that the main module passes on.
 */
interface IZpnsListener {
    fun onPushNotifyClinicalNoteEvent(note_name: String, file_status: Int)
}

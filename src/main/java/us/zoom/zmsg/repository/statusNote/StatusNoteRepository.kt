package us.zoom.zmsg.repository.statusNote

import us.zoom.zmsg.msgapp.MessengerInstance

/**
 * The status notes of one chat engine instance's signed-in user.
 */
class StatusNoteRepository(val inst: MessengerInstance)

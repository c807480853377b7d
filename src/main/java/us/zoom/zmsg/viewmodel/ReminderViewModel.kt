package us.zoom.zmsg.viewmodel

import androidx.lifecycle.ViewModel
import us.zoom.zmsg.repository.ReminderRepository
import us.zoom.zmsg.repository.statusNote.StatusNoteRepository

/**
 * What a reminder sheet reads and saves: the message reminders and the user's status notes.
 */
class ReminderViewModel(
    val repository: ReminderRepository,
    val notesRepository: StatusNoteRepository,
) : ViewModel()

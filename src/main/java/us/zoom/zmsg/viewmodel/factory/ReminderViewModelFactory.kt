/*
 * Lets a ViewModelProvider build the reminder view model with both repositories given here, the
 * reminders one first and the status notes one second, in the order its constructor takes them.
 */
package us.zoom.zmsg.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import us.zoom.zmsg.repository.ReminderRepository
import us.zoom.zmsg.repository.statusNote.StatusNoteRepository
import us.zoom.zmsg.viewmodel.ReminderViewModel

class ReminderViewModelFactory(
    private val repository: ReminderRepository,
    private val notesRepository: StatusNoteRepository,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ReminderViewModel::class.java)) {
            return ReminderViewModel(repository, notesRepository) as T
        }
        // Any other requested class throws instead of returning null.
        throw IllegalArgumentException("Unknown view model: ${modelClass.name}")
    }
}

/*
 * Lets a ViewModelProvider build the pin history view model around the given repository, which the
 * provider cannot pass itself.
 */
package us.zoom.zmsg.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import us.zoom.zmsg.pinhistory.PinHistoryRepository
import us.zoom.zmsg.viewmodel.PinHistoryViewModel

class PinHistoryViewModelFactory(
    private val repository: PinHistoryRepository,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A request for PinHistoryViewModel or a supertype of it gets a new instance.
        if (modelClass.isAssignableFrom(PinHistoryViewModel::class.java)) {
            return PinHistoryViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown view model: ${modelClass.name}")
    }
}

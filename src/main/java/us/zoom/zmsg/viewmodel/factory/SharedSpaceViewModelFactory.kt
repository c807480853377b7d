/*
 * Builds the SharedSpaceViewModel for a ViewModelProvider, and each one it builds gets the
 * repository that the factory was made with.
 */
package us.zoom.zmsg.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import us.zoom.zmsg.repository.SharedSpaceDraftRepository
import us.zoom.zmsg.viewmodel.SharedSpaceViewModel

/** Makes the shared-space channel pages' [SharedSpaceViewModel] on [repository]. */
class SharedSpaceViewModelFactory(private val repository: SharedSpaceDraftRepository) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only SharedSpaceViewModel or one of its supertypes passes this check, which keeps the
        // cast below sound; any other class makes require throw IllegalArgumentException.
        require(modelClass.isAssignableFrom(SharedSpaceViewModel::class.java)) { "unknown view model $modelClass" }
        return SharedSpaceViewModel(repository) as T
    }
}

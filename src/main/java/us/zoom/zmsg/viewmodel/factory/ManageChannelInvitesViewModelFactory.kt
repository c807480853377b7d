/*
 * Lets a ViewModelProvider build the invites view model with the repository given here, since the
 * provider passes no constructor arguments itself.
 */
package us.zoom.zmsg.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import us.zoom.zmsg.repository.InvitesRepository
import us.zoom.zmsg.viewmodel.ManageChannelInvitesViewModel

class ManageChannelInvitesViewModelFactory(private val repository: InvitesRepository) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ManageChannelInvitesViewModel::class.java)) {
            return ManageChannelInvitesViewModel(repository) as T
        }
        // Any other requested class fails at once.
        throw IllegalArgumentException("Unknown view model: ${modelClass.name}")
    }
}

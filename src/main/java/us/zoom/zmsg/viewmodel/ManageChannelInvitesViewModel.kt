package us.zoom.zmsg.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import us.zoom.zmsg.repository.InvitesRepository

/**
 * The invite link of the channel whose invites are managed, kept for the activity's screens.
 */
class ManageChannelInvitesViewModel(private val repository: InvitesRepository) : ViewModel() {

    private val link = MutableLiveData<String>()

    /** The channel's current invite link; set when the link is reset. */
    val inviteLink: LiveData<String> = link

    fun updateInviteLink(inviteId: String) {
        link.value = inviteId
    }

    fun isEnabled(): Boolean = repository.isEnabled()
}

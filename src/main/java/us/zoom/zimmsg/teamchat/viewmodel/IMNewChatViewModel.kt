package us.zoom.zimmsg.teamchat.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import us.zoom.zmsg.sessionaction.SessionActionEvent

/**
 * The team chat screen's new-chat requests, scoped to its activity: a chat list's empty state asks
 * for a new chat ([startNewChat]) and the team chat screen, observing [newChatRequest], opens it.
 */
class IMNewChatViewModel : ViewModel() {

    private val _newChatRequest = MutableLiveData<SessionActionEvent<Unit>>()
    val newChatRequest: LiveData<SessionActionEvent<Unit>> = _newChatRequest

    fun startNewChat() {
        _newChatRequest.value = SessionActionEvent(Unit)
    }
}

/*
 * Declares what a messenger view model offers to fragments: it is attached to and detached from a
 * MessengerInstance, it exposes a ChatAlert reactions stream, and it has optional list, search-bar
 * and page-locator state that default to null.
 */
package us.zoom.zmsg.dataflow

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import us.zoom.zmsg.list.location.PageLocator
import us.zoom.zmsg.msgapp.MessengerInstance

interface IZMViewModel {
    val savedState: Bundle?
        get() = null

    fun onSaveInstanceState(outState: Bundle) {}

    fun attach(pageLocator: PageLocator) {
    }

    fun attach(inst: MessengerInstance)

    fun detach(inst: MessengerInstance)

    val reactions: SharedFlow<ChatAlert>

    val listItems: LiveData<List<SessionItem>>?
        get() = null

    val stateHolder: SearchBarListener?
        get() = null

    val pageLocator: LiveData<PageLocator>?
        get() = null

    /**
     * Sets the background flag on the alert, then emits it from the given view model's scope, so a
     * pending emission is cancelled once that model is cleared; the cast needs reactions to be a
     * MutableSharedFlow.
     */
    fun postReaction(viewModel: ViewModel, reaction: ChatAlert, doInBackground: Boolean = false) {
        reaction.setDoInBackground(doInBackground)
        viewModel.viewModelScope.launch {
            (reactions as MutableSharedFlow<ChatAlert>).emit(reaction)
        }
    }
}

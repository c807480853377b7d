/*
 * Restores a session's latest draft text into draftText in viewModelScope. Entries not marked
 * isDraft are ignored. Nothing is posted if drafts can't be saved, if there are no drafts, or if
 * the newest draft without text is newer than the newest one with text.
 */
package us.zoom.zmsg.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import us.zoom.libtools.utils.StringUtils2
import us.zoom.zmsg.repository.DraftRepository
import us.zoom.zmsg.util.MutableLiveValue

class ThreadDraftViewModel(
    private val draftsRepository: DraftRepository,
) : ViewModel() {

    //草稿
    val draftText = MutableLiveValue<String>()

    fun loadLastDraft(sessionId: String) = viewModelScope.launch {
        if (!draftsRepository.canSaveDraft()) {
            return@launch
        }

        val list = draftsRepository.getDraftsBySession(sessionId) ?: return@launch

        if (list.isEmpty()) {
            return@launch
        }

        // latest draft without text
        val topDraft = list.filter {
            it.isDraft && StringUtils2.isEmpty(it.draftText)
        }.maxByOrNull { it.timestamp }

        // latest draft with text
        val evDraft = list.filter {
            it.isDraft && !StringUtils2.isEmpty(it.draftText)
        }.maxByOrNull { it.timestamp }


        // A textless draft at 200 and a text draft at 100 return here, leaving the older text
        // unrestored; equal timestamps fall through and restore it.
        if (topDraft != null && evDraft != null && topDraft.timestamp > evDraft.timestamp) {
            return@launch
        }

        evDraft?.draftText?.let {
            draftText.postValue(it)
        }

    }

}

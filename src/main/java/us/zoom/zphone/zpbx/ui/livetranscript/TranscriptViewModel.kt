package us.zoom.zphone.zpbx.ui.livetranscript

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.belrozo.videobox.ptapp.PhoneProtos
import com.belrozo.videobox.repository.other.Event
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.zpbx.PbxLanguageManager
import us.zoom.zphone.zpbx.server.ILiveTranscriptionCallListenerUI

/**
 * The live transcript of the call [callId], as the phone engine reports it: the sentences (one row
 * each, a sentence reported again replaces its row), the transcript's state (preparing until the
 * engine reports a result or a sentence, then ready or failed; switching while the speaking
 * language changes), the speech engine's type, and the dialogs the screen shows (a failed
 * transcript to try again, a failed language switch, the language the engine hears not matching).
 * It also keeps whether the screen is searching.
 */
class TranscriptViewModel(private val callId: String) : ViewModel() {

    class Factory(private val callId: String) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(TranscriptViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return TranscriptViewModel(callId) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    private val items = ArrayList<TranscriptionItem>()

    private val _transcriptList = MutableLiveData<List<TranscriptionItem>>(emptyList())
    val transcriptList: LiveData<List<TranscriptionItem>> = _transcriptList

    private val _engineType = MutableLiveData<Int>()
    val engineType: LiveData<Int> = _engineType

    private val _dialogEvent = MutableLiveData<Event<PBXLiveTranscriptDialogEvent>>()
    val dialogEvent: LiveData<Event<PBXLiveTranscriptDialogEvent>> = _dialogEvent

    private val _navigationEvent = MutableLiveData<Event<PBXLiveTranscriptNavigationEvent>>()
    val navigationEvent: LiveData<Event<PBXLiveTranscriptNavigationEvent>> = _navigationEvent

    private val _searchMode = MutableLiveData(false)
    val searchMode: LiveData<Boolean> = _searchMode

    private val _transcriptStatus = MutableLiveData(PBXLiveTranscriptStatus.PREPARING)
    val transcriptStatus: LiveData<PBXLiveTranscriptStatus> = _transcriptStatus

    /** The language can be switched only when the engine offers more than one. */
    private val _enableSwitchLanguage =
        MutableLiveData(PbxLanguageManager.getInstance().getSpeakingLanguageItems(null, callId).size > 1)
    val enableSwitchLanguage: LiveData<Boolean> = _enableSwitchLanguage

    private val listener = object : ILiveTranscriptionCallListenerUI.ILiveTranscriptionCallListenerAdapter() {
        override fun onReceivedLiveTranscriptSentence2(
            callID: String?,
            action: Int,
            subIndex: Int,
            sentence: PhoneProtos.CmmLiveTranscriptionSentenceProto?
        ) {
            if (callID != callId || sentence == null) return
            onSentence(sentence)
        }

        override fun onLiveTranscriptionResult2(
            callID: String?,
            liveTranscriptionResult: PhoneProtos.CmmSIPCallLiveTranscriptionResultProto?
        ) {
            if (callID != callId || liveTranscriptionResult == null) return
            _engineType.value = liveTranscriptionResult.engineType
            if (liveTranscriptionResult.result == 0) {
                _transcriptStatus.value = PBXLiveTranscriptStatus.SUCCESS
            } else {
                _transcriptStatus.value = PBXLiveTranscriptStatus.FAILED
                _dialogEvent.value = Event(PBXLiveTranscriptDialogEvent.TRY_AGAIN)
            }
        }

        override fun onTranscriptLanguageMismatch2(callID: String?) {
            if (callID != callId) return
            _dialogEvent.value = Event(PBXLiveTranscriptDialogEvent.MISS_MATCH)
        }
    }

    init {
        ILiveTranscriptionCallListenerUI.instance.addListener(listener)
    }

    private fun onSentence(sentence: PhoneProtos.CmmLiveTranscriptionSentenceProto) {
        val item = SearchableTranscriptItem(sentence.sentenceId, sentence.speakerName, sentence.startTime, sentence.text)
        val index = items.indexOfFirst { it.id != null && it.id == item.id }
        if (index >= 0) {
            items[index] = item
        } else {
            items.add(item)
        }
        _transcriptList.value = ArrayList(items)
        _transcriptStatus.value = PBXLiveTranscriptStatus.SUCCESS
    }

    fun isInSearchMode(): Boolean = _searchMode.value == true

    fun updateSearchMode(searchMode: Boolean) {
        if (_searchMode.value != searchMode) {
            _searchMode.value = searchMode
        }
    }

    /** Drops the matches of the last search from every row. */
    fun resetSearch() {
        items.forEach { (it as? SearchableTranscriptItem)?.clearSearch() }
    }

    /** Asks the engine to start the transcript again; it is preparing until the engine answers. */
    fun retryTranscript() {
        _transcriptStatus.value = PBXLiveTranscriptStatus.PREPARING
        if (!CmmSIPCallManager.getInstance().retryLiveTranscript(callId)) {
            _transcriptStatus.value = PBXLiveTranscriptStatus.FAILED
        }
    }

    /** Asks the engine to hear [language]; a request that can't be sent is told as a failed switch. */
    fun switchSpeakingLanguage(language: String) {
        val previous = _transcriptStatus.value
        _transcriptStatus.value = PBXLiveTranscriptStatus.SWITCHING
        if (!CmmSIPCallManager.getInstance().switchLiveTranscriptSpeakingLanguage(callId, language)) {
            _transcriptStatus.value = previous
            _dialogEvent.value = Event(PBXLiveTranscriptDialogEvent.SWITCH_LANGUAGE_FAILED)
        }
    }

    override fun onCleared() {
        super.onCleared()
        ILiveTranscriptionCallListenerUI.instance.removeListener(listener)
    }
}

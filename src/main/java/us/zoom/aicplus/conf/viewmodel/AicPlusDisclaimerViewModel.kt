/*
 * Carries one-shot requests to show or hide two disclaimer dialogs. Each request is emitted on
 * viewModelScope into a MutableSharedFlow with no replay, and each flow is exposed both as a
 * SharedFlow and as LiveData. A value emitted while nothing is collecting is dropped.
 */
package us.zoom.aicplus.conf.viewmodel

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import us.zoom.aicplus.base.viewmodel.BaseViewModel

class AicPlusDisclaimerViewModel : BaseViewModel() {

    private val liveNotesMutableFlow = MutableSharedFlow<Boolean>()
    private val aicMutableFlow = MutableSharedFlow<Boolean>()

    val liveNotesSharedFlow = liveNotesMutableFlow.asSharedFlow()
    val liveNotesLiveData = liveNotesMutableFlow.asLiveData()
    val aicSharedFlow = aicMutableFlow.asSharedFlow()
    val aicLiveData = aicMutableFlow.asLiveData()

    @JvmOverloads
    fun showAicCustomizedDisclaimerDialogInAudioVideoCase(show: Boolean = true) {
        // Each call launches its own coroutine; the emission is cancelled along with
        // viewModelScope when the view model is cleared.
        viewModelScope.launch {
            aicMutableFlow.emit(show)
        }
    }

    @JvmOverloads
    fun showLiveNotesDisclaimerDialog(show: Boolean = true) {
        viewModelScope.launch {
            liveNotesMutableFlow.emit(show)
        }
    }
}

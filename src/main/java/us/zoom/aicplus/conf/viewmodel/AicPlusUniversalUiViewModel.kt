package us.zoom.aicplus.conf.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import us.zoom.aicplus.base.viewmodel.BaseViewModel
import us.zoom.uicommon.activity.ZMActivity

class AicPlusUniversalUiViewModel : BaseViewModel() {

    /**
     * With no replay and no buffer, emit waits until every current collector has the value, and a
     * value emitted while nothing collects is dropped. The same holds for the other flows here.
     */
    private val _summaryFlow: MutableSharedFlow<Boolean> = MutableSharedFlow()

    /**
     * Flow for getting the summary info of AI Plus
     */
    val summaryFlow: SharedFlow<Boolean> = _summaryFlow.asSharedFlow()

    /**
     * LiveData for getting the summary info of AI Plus
     */
    val summaryLiveData = _summaryFlow.asLiveData()

    private val _showHideFlow: MutableSharedFlow<Boolean> = MutableSharedFlow()

    /**
     * Flow for showing or hiding the AI Plus page
     */
    val showHideFlow: SharedFlow<Boolean> = _showHideFlow.asSharedFlow()

    /**
     * LiveData for showing or hiding the AI Plus page
     */
    val showHideLiveData = _showHideFlow.asLiveData()

    /**
     * Flow to force showing the AI Plus page.
     */
    private val _forceShowFlow: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val forceShowFlow: SharedFlow<Boolean> = _forceShowFlow.asSharedFlow()

    /**
     * LiveData for showing the AI Plus page
     */
    val forceShowLiveData: LiveData<Boolean> = _forceShowFlow.asLiveData()

    private val _aicIconFlow: MutableSharedFlow<Boolean> = MutableSharedFlow()

    /**
     * Flow for updating the AIC entrance icon in meeting status bar.
     */
    val aicIconFlow: SharedFlow<Boolean> = _aicIconFlow.asSharedFlow()

    /**
     * LiveData for updating the AIC entrance icon in meeting status bar.
     */
    val aicIconLiveData = _aicIconFlow.asLiveData()

    fun showOrHideAicPlusPage(show: Boolean) {
        // emit suspends, so it runs in viewModelScope. Once that scope is cleared, calls here emit
        // nothing.
        viewModelScope.launch {
            _showHideFlow.emit(show)
        }
    }

    fun forceShowAicPlusPage() {
        // Finish the front activity when nothing is listening for the force-show event.
        if (_forceShowFlow.subscriptionCount.value == 0 || forceShowLiveData.hasActiveObservers().not()) {
            // Either check alone is enough. The event below is still emitted, and it is lost if
            // nothing collects it.
            ZMActivity.getFrontActivity()?.finish()
        }
        viewModelScope.launch {
            _forceShowFlow.emit(true)
        }
    }

    fun showSummaryInfo() {
        viewModelScope.launch {
            _summaryFlow.emit(true)
        }
    }

    fun updateAicIconInMeetingStatus() {
        viewModelScope.launch {
            _aicIconFlow.emit(true)
        }
    }
}

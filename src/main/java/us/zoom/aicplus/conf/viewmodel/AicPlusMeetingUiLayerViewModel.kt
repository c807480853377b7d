/*
 * Relays changes of the conference view mode to observers through a SharedFlow with no replay,
 * also exposed as LiveData.
 */
package us.zoom.aicplus.conf.viewmodel

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.belrozo.videobox.conference.model.data.ZmConfViewMode
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import us.zoom.aicplus.base.viewmodel.BaseViewModel

class AicPlusMeetingUiLayerViewModel() : BaseViewModel() {
    private val modeMutableFlow: MutableSharedFlow<ZmConfViewMode> = MutableSharedFlow()
    val modeSharedFlow = modeMutableFlow.asSharedFlow()
    val modeLiveData = modeMutableFlow.asLiveData()

    /**
     * Emits on viewModelScope; a mode sent while no collector is active is lost rather than kept
     * for later observers.
     */
    fun onModeViewChanged(mode: ZmConfViewMode) {
        viewModelScope.launch {
            modeMutableFlow.emit(mode)
        }
    }
}

/*
 * Holds two replayed streams, one for an IconState and one for a hide flag, and exposes each both
 * as a SharedFlow and as LiveData. Callers push values through the two methods, which emit on
 * viewModelScope, so an observer that subscribes later still receives the latest value.
 */
package us.zoom.aicplus.pt.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import us.zoom.aicplus.base.viewmodel.BaseViewModel
import us.zoom.aicplus.pt.data.IconState

class AicPlusNormalViewModel : BaseViewModel(){
    /**
     * With replay = 1 and DROP_OLDEST, only the newest IconState is kept and emit never suspends;
     * emitting A and then B leaves only B for a new collector.
     */
    private val mutableIconFlow = MutableSharedFlow<IconState>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val iconFlow: SharedFlow<IconState> = mutableIconFlow.asSharedFlow()
    val iconLiveData: LiveData<IconState> = mutableIconFlow.asLiveData()

    private val mutableHideFlow = MutableSharedFlow<Boolean>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val hideFlow: SharedFlow<Boolean> = mutableHideFlow.asSharedFlow()
    val hideLiveData: LiveData<Boolean> = mutableHideFlow.asLiveData()


    fun mutualExclusionIconShow(value : IconState) {
        viewModelScope.launch {
            mutableIconFlow.emit(value)
        }
    }

    /**
     * This class only ever emits true on the hide stream.
     */
    fun aicPlusPtHide() {
        viewModelScope.launch {
            mutableHideFlow.emit(true)
        }
    }
}

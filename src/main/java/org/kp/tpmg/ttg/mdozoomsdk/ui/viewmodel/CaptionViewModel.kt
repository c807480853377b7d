package org.kp.tpmg.ttg.mdozoomsdk.ui.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The meeting's manual captions: each caption text with the id of the user who sent it.
 */
class CaptionViewModel : ViewModel() {

    private val _captionFlow = MutableSharedFlow<Pair<String, Long>>(extraBufferCapacity = 16)

    val captionFlow: SharedFlow<Pair<String, Long>> = _captionFlow

    fun onCaptionReceived(text: String, userId: Long) {
        _captionFlow.tryEmit(Pair(text, userId))
    }
}

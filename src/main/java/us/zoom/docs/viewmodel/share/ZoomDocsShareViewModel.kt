/*
 * Turns share events from the conference docs sink into one-shot streams for the UI. The view
 * model registers itself with ConfZoomDocsSink on creation and unregisters in onCleared, so the
 * sink's calls to startShare, stopShare, updateUrl and stopCurrentShare land here. Each event is
 * emitted from viewModelScope into a MutableSharedFlow without replay and exposed both as a
 * SharedFlow and as LiveData. The only state kept is currentUrl.
 */
package us.zoom.docs.viewmodel.share

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import us.zoom.docs.bridge.tojava.ConfZoomDocsSink
import us.zoom.libtools.utils.StringUtils2

class ZoomDocsShareViewModel : ViewModel(), PrismVariation {

    var currentUrl: String? = null
        private set

    private val tag = "ZoomDocsShareViewModel"

    private val _startUrl = MutableSharedFlow<String>()
    val startUrlSharedFlow: SharedFlow<String> = _startUrl.asSharedFlow()
    /**
     * asLiveData collects only while the LiveData has an active observer, and these flows keep no
     * replay, so a value emitted while nothing collects is lost.
     */
    val startUrlLiveData: LiveData<String> = _startUrl.asLiveData()

    private val _shareUrl = MutableSharedFlow<String>()
    val shareUrlSharedFlow: SharedFlow<String> = _shareUrl.asSharedFlow()
    val shareUrlLiveData: LiveData<String> = _shareUrl.asLiveData()

    private val _stopUrl = MutableSharedFlow<String?>()
    val stopUrlSharedFlow: SharedFlow<String?> = _stopUrl.asSharedFlow()
    val stopUrlLiveData: LiveData<String?> = _stopUrl.asLiveData()

    private val _visible = MutableSharedFlow<Boolean>()
    val visibleSharedFlow: SharedFlow<Boolean> = _visible.asSharedFlow()
    val visibleLiveData: LiveData<Boolean> = _visible.asLiveData()

    private val _sharing = MutableSharedFlow<Boolean>()
    val sharingSharedFlow: SharedFlow<Boolean> = _sharing.asSharedFlow()
    val sharingLiveData: LiveData<Boolean> = _sharing.asLiveData()

    /**
     * Every emitter shown sends the same value here and to _sharing, right after its url event.
     */
    private val _sharingState = MutableSharedFlow<Boolean>()
    val sharingStateSharedFlow: SharedFlow<Boolean> = _sharingState.asSharedFlow()
    val sharingStateLiveData: LiveData<Boolean> = _sharingState.asLiveData()

    init {
        ConfZoomDocsSink.Instance.get().bindNotify(this)
    }

    override fun startShare(url: String) {
        // Without a previous url the share is a fresh start; otherwise the shared url changes.
        if (StringUtils2.isEmptyOrNull(currentUrl)) {
            viewModelScope.launch {
                _startUrl.emit(url)
                _sharingState.emit(true)
                _sharing.emit(true)
            }
        } else {
            viewModelScope.launch {
                _shareUrl.emit(url)
                _sharingState.emit(true)
                _sharing.emit(true)
            }
        }
        // This is set synchronously, before the launched emits run, so back-to-back calls each see
        // the previous url.
        currentUrl = url
    }

    override fun stopShare(url: String) {
        viewModelScope.launch {
            _stopUrl.emit(url)
            _sharingState.emit(false)
            _sharing.emit(false)
        }
    }

    override fun updateUrl(url: String) {
        currentUrl = url
    }

    fun onDocsStatusChanged(visible: Boolean) {
        viewModelScope.launch {
            _visible.emit(visible)
        }
    }

    override fun stopCurrentShare() {
        viewModelScope.launch {
            // currentUrl may still be null here, which is why the stop stream carries String?.
            _stopUrl.emit(currentUrl)
            _sharingState.emit(false)
            _sharing.emit(false)
        }
    }

    override fun onCleared() {
        super.onCleared()
        ConfZoomDocsSink.Instance.get().unbindNotify(this)
    }
}

/*
 * Backs a live captions panel: it holds the list of caption messages shown on screen and a
 * StateFlow of panel flags (enabled, settings shown or requested, hidden, message count, end
 * index). It registers itself as a conference callback listener at construction and unregisters in
 * onCleared. Incoming caption events from the conference callbacks and from
 * onLTTTextMessageReceived all go through updateMessage. That method either pulls new messages by
 * index from the current conference instance, or replaces or removes stored messages by id. UI
 * actions such as starting captions, saving settings or hiding the panel change the state through
 * viewModelScope coroutines.
 */
package us.zoom.captions.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.belrozo.videobox.confapp.ConfAppProtos.CCMessage
import com.belrozo.videobox.conference.helper.ConfStateHelper
import com.belrozo.videobox.conference.jni.IZmConfCallback
import com.belrozo.videobox.conference.jni.ZmConfDefaultCallback
import com.belrozo.videobox.conference.jni.confinst.IConfInst
import com.belrozo.videobox.conference.module.confinst.ConfInstanceMgr

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import us.zoom.captions.data.CaptionState
import us.zoom.captions.data.LttRepository
import us.zoom.captions.data.MeetingRepository
import us.zoom.captions.domain.CaptionsUseCase
import us.zoom.component.sdk.meetingdef.ltt.LttMessage
import us.zoom.core.helper.Logger2

class ZmCaptionMultitaskViewModel(
    val defaultConfCallback: ZmConfDefaultCallback,
    val captionsUseCase: CaptionsUseCase,
    val lttRepository: LttRepository,
    val meetingRepository: MeetingRepository,
) : ViewModel(), IZmConfCallback {

    /**
     * Builds the view model from the four dependencies it holds and casts the result to whatever
     * class was requested, so it must only be used to create ZmCaptionMultitaskViewModel.
     */
    class ViewModelFactory(
        val defaultConfCallback: ZmConfDefaultCallback,
        val captionsUseCase: CaptionsUseCase,
        val lttRepository: LttRepository,
        val meetingRepository: MeetingRepository,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ZmCaptionMultitaskViewModel(defaultConfCallback,
                captionsUseCase, lttRepository, meetingRepository) as T
        }
    }

    /**
     * The list is changed in place and then set back on the LiveData, so observers always receive
     * the same ArrayList instance after each change.
     */
    private var messages: MutableLiveData<ArrayList<CCMessage>> = MutableLiveData(arrayListOf())

    /**
     * The initial flags depend on the repository: captions count as enabled and settings as shown
     * only when LTT is enabled and not suspended. messageCount is read from the conference at
     * construction time.
     */
    private var _captionState = MutableStateFlow(
        CaptionState(
            isCaptionsEnabled = lttRepository.isLttEnabled() && !lttRepository.isLttSuspended(),
            isSettingsShown = lttRepository.isLttEnabled() && !lttRepository.isLttSuspended(),
            messageCount = closedCaptionMessageCount,
        )
    )

    val captionState: StateFlow<CaptionState> = _captionState.asStateFlow()

    /**
     * Scroll position flag written by both setNearBottom and setAtBottom; read through
     * isNearBottom.
     */
    private var nearBottom = true

    val tag = "ZmCaptionTranslationsViewModel"

    init {
        // Paired with unregisterOuterListener in onCleared so the callback object holds no
        // reference to this view model once it is cleared.
        defaultConfCallback.registerOuterListener(this)
    }

    /**
     * Has no backing field; each read asks the current conference instance, so two reads can
     * differ if messages arrive in between.
     */
    private val closedCaptionMessageCount: Int
        get() = ConfInstanceMgr.getInstance().getCurrentConfInst().getClosedCaptionMessageCount()

    fun getMessages(): LiveData<ArrayList<CCMessage>> = messages

    val isNearBottom: Boolean
        get() = nearBottom

    fun setNearBottom(isNearBottom: Boolean) {
        nearBottom = isNearBottom
    }

    fun setAtBottom(isAtBottom: Boolean) {
        nearBottom = isAtBottom
    }

    val isMeetingCaptionEnabled: Boolean
        get() = meetingRepository.isCaptionEnabled()

    fun setCaptionsEnabled(on: Boolean) {
        if (on) {
            captionsUseCase.enableCaptions()
        } else {
            captionsUseCase.disableCaptions()
        }
    }

    val isCaptionsShown: Boolean
        get() = _captionState.value.isCaptionsShown

    /**
     * Loads messages in the half-open range [startIndex, endIndex), records endIndex as the next
     * start point, then appends the loaded messages to the stored list.
     */
    fun handleUpdateMessage(startIndex: Int, endIndex: Int) {
        viewModelScope.launch {
            val loadedItems = loadItems(startIndex, endIndex)
            _captionState.update {
                it.copy(endIndex = endIndex)
            }
            val newList = messages.value ?: arrayListOf()
            newList.addAll(loadedItems)
            messages.value = newList
        }
    }

    fun clearHideState() {
        viewModelScope.launch {
            _captionState.update {
                it.copy(isCaptionsHidden = false)
            }
        }
    }

    /**
     * Reads each index from the current conference instance and returns an empty list when
     * startIndex >= endIndex. For example, with startIndex 5 and endIndex 8 it reads indices 5, 6
     * and 7.
     */
    fun loadItems(startIndex: Int, endIndex: Int): ArrayList<CCMessage> {
        Logger2.e(tag, "loadItems[%d, %d)", startIndex, endIndex)
        val confProvider: IConfInst = ConfInstanceMgr.getInstance().getCurrentConfInst()
        val ccMessages = arrayListOf<CCMessage>()
        for (i in startIndex until endIndex) {
            val ccMessage = confProvider.getCCMessageAt(i)
            // Null entries and entries whose error code is 1 are left out, so the result can be
            // shorter than the range.
            if (ccMessage != null && ccMessage.getErrCode() != 1) {
                ccMessages.add(ccMessage)
                Logger2.debug(tag, "ccMessage = $ccMessage")
            }
        }
        return ccMessages
    }

    fun onHideCaptions() {
        viewModelScope.launch {
            _captionState.update {
                it.copy(isCaptionsHidden = true)
            }
        }
    }

    override fun onCleared() {
        defaultConfCallback.unregisterOuterListener(this)
        super.onCleared()
    }

    override fun onConfStatusChanged2(cmd: Int, ret: Long): Boolean {
        return super.onConfStatusChanged2(cmd, ret)
    }

    /**
     * The message is handled on the view model's coroutine scope, and the call reports true
     * straight away, before that handling has run.
     */
    override fun onLiveTranscriptionClosedCaptionMessageReceived(
        message: CCMessage?,
        type: Int
    ): Boolean {
        viewModelScope.launch {
            Logger2.debug(tag, "handle  ")
            updateMessage(message, type)
        }
        return true
    }

    override fun onClosedCaptionMessageReceived(
        msgID: String?,
        content: String?,
        time: Long,
    ): Boolean {
        viewModelScope.launch {
            Logger2.debug(tag, "handle CC_MESSAGE_RECIEVED ")
            // A plain caption has no source or speaker, so both are set to 0. It is then handled
            // as type 1, which reloads from the stored end index rather than inserting this built
            // message.
            val ccMessage: CCMessage = CCMessage.newBuilder()
                .setId(msgID)
                .setSource(0L)
                .setSpeakerId(0L)
                .setContent(content)
                .setTime(time)
                .build()
            updateMessage(ccMessage, 1)
        }

        return true
    }

    fun onLTTTextMessageReceived(confInstType: Int, msg: LttMessage?) {
        viewModelScope.launch {
            if (msg != null) {
                Logger2.debug(tag, "handle confInstType:%s, type %s, ccMessage %s", confInstType, msg.op, msg.message)
                // Messages are dropped when the repository says LTT messages cannot be handled
                // now.
                if (lttRepository.canHandleLttMessage()) {
                    updateMessage(msg.message, msg.op)
                }
            }
        }
    }

    /**
     * Dispatches on type, and the meaning of each type depends on extended caption mode. Type 1
     * always loads new messages from the stored endIndex up to the current count. With extended
     * mode on, 2 and 3 replace and 4 removes; with it off, 2 replaces and 3 removes. Any other
     * type does nothing.
     */
    fun updateMessage(message: CCMessage?, type: Int) {
        // Nothing is done for a null message, or before the list exists.
        if (message == null || messages.value == null) return
        val extendedMode = ConfStateHelper.isExtendedCaptionMode()
        val capacity = closedCaptionMessageCount
        if (extendedMode) {
            when (type) {
                // If endIndex is 5 and the conference now holds 8 messages, indices 5 to 7 are
                // fetched and endIndex becomes 8.
                1 -> handleUpdateMessage(_captionState.value.endIndex, capacity)
                // Replace the stored message that has the same id
                2, 3 -> {
                    val tmpAry = messages.value!!
                    // Walking from the end keeps earlier indices valid after removeAt. Every
                    // stored entry with a matching id is replaced, not only the first.
                    for (i in tmpAry.size - 1 downTo 0) {
                        if (tmpAry[i].getId() == message.getId()) {
                            tmpAry.removeAt(i)
                            tmpAry.add(i, message)
                        }
                    }
                    messages.value = tmpAry
                }
                // Remove the stored message that has the same id
                4 -> {
                    for (i in messages.value!!.size - 1 downTo 0) {
                        if (messages.value!![i].getId() == message.getId()) {
                            messages.value!!.removeAt(i)
                        }
                    }
                    // Setting the same list back on the LiveData is what notifies observers, since
                    // the removals changed it in place.
                    messages.value = messages.value
                }
            }
        } else {
            when (type) {
                1 -> handleUpdateMessage(_captionState.value.endIndex, capacity)
                2 -> {
                    for (i in messages.value!!.size - 1 downTo 0) {
                        if (messages.value!![i].getId() == message.getId()) {
                            messages.value!!.removeAt(i)
                            messages.value!!.add(i, message)
                        }
                    }
                    messages.value = messages.value
                }
                3 -> {
                    for (i in messages.value!!.size - 1 downTo 0) {
                        if (messages.value!![i].getId() == message.getId()) {
                            messages.value!!.removeAt(i)
                        }
                    }
                    messages.value = messages.value
                }
            }
        }
    }

    fun requestShowSettings() {
        viewModelScope.launch {
            _captionState.update {
                it.copy(isSettingsRequested = true)
            }
        }
    }

    fun hideSettings() {
        viewModelScope.launch {
            _captionState.update {
                it.copy(isSettingsShown = false, isSettingsRequested = false)
            }
        }
    }

    fun showSettings() {
        viewModelScope.launch {
            _captionState.update {
                it.copy(isSettingsShown = true)
            }
        }
    }

    fun onClickSaveBtn() {
        viewModelScope.launch {
            // The state is written with captions disabled and settings hidden. onStartCaptions
            // then rewrites isCaptionsEnabled and isSettingsShown from the repository.
            setCaptionsEnabled(true)
            _captionState.update {
                it.copy(isCaptionsEnabled = false, isSettingsShown = false, isSettingsRequested = false)
            }
            onStartCaptions()
        }
    }

    /**
     * Sets both messageCount and endIndex to the current count and clears the list. As a result,
     * only messages that arrive after this call are shown.
     */
    fun onStartCaptions() {
        viewModelScope.launch {
            _captionState.update {
                it.copy(
                    isCaptionsEnabled = lttRepository.isLttEnabled(),
                    isSettingsShown = lttRepository.isLttEnabled(),
                    messageCount = closedCaptionMessageCount,
                    endIndex = closedCaptionMessageCount,
                )
            }
            messages.value = arrayListOf()
            // Both indices are equal here, so nothing is loaded. For example, with a count of 12
            // the range is [12, 12), and this call only stores endIndex.
            handleUpdateMessage(_captionState.value.messageCount, _captionState.value.endIndex)
        }
    }

    /**
     * Refreshes the flags from the repository and un-hides captions, but keeps endIndex and the
     * stored messages.
     */
    fun onInit() {
        viewModelScope.launch {
            _captionState.update {
                it.copy(
                    isCaptionsEnabled = lttRepository.isLttEnabled() && !lttRepository.isLttSuspended(),
                    isSettingsShown = lttRepository.isLttEnabled() && !lttRepository.isLttSuspended(),
                    messageCount = closedCaptionMessageCount,
                    isCaptionsHidden = false,
                )
            }
        }
    }
}

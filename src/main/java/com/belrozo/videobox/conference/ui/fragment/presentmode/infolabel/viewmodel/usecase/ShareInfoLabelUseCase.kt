/*
 * Sits between the view model and the repository. Binding calls are passed straight through, and
 * the string getters log and return the repository's result. The hide and refresh methods wrap a
 * single state in a cold flow, so the repository is queried each time the flow is collected, not
 * when the method is called. A state with null content means the label has nothing to show.
 */
package com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel.usecase

import androidx.fragment.app.FragmentActivity
import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel.data.ShareUserInfoState
import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel.data.WaitingInfoState
import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel.repository.ShareInfoLabelRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import us.zoom.core.helper.Logger2
import us.zoom.meeting.remotecontrol.RemoteControlHost

class ShareInfoLabelUseCase(
    private val repository: ShareInfoLabelRepository
) {

    companion object {
        private const val TAG = "ShareInfoLabelUseCase"
    }

    /**
     * Both bindActivity and bindHost forward to the repository. The host must be bound before the
     * frame checks below can return true.
     */
    fun bindActivity(fragmentActivity: FragmentActivity) {
        repository.bindActivity(fragmentActivity)
    }

    fun bindHost(host: RemoteControlHost?) {
        repository.bindHost(host)
    }

    fun getPausedShareContent(): String? {
        val pausedShareContent = repository.getPausedShareContent()
        Logger2.info(TAG, "[getCurrentPausedShareContent] result:$pausedShareContent")
        return pausedShareContent
    }

    fun getScreenShareName(): String? {
        val screenShareName = repository.getScreenShareName()
        Logger2.info(TAG, "[getScreenShareName] result:$screenShareName")
        return screenShareName
    }


    // region MeetingInfoLabel
    fun getCurrentShareUserInfoContent(): String? {
        val currenShareUserInfoContent = repository.getCurrentShareUserInfoContent()
        Logger2.info(TAG, "[getCurrenShareUserInfoContent] result:$currenShareUserInfoContent")
        return currenShareUserInfoContent
    }

    /**
     * Emits one state with null content and makes no repository call, which clears the share user
     * label.
     */
    fun hideShareUserInfo(): Flow<ShareUserInfoState> = flow {
        Logger2.info(TAG, "[hideShareUserInfo]")
        val state = ShareUserInfoState(shareUserInfoContent = null)
        emit(state)
    }

    fun refreshShareUserInfo(): Flow<ShareUserInfoState> = flow {
        Logger2.info(TAG, "[refreshShareUserInfo]")
        // The content is read at collection time, so collecting the same flow twice can emit
        // different text.
        val shareUserInfoContent = repository.getCurrentShareUserInfoContent()
        val state = ShareUserInfoState(shareUserInfoContent = shareUserInfoContent)
        emit(state)
    }

    fun refreshWaitingInfo(): Flow<WaitingInfoState> = flow {
        Logger2.info(TAG, "[refreshWaitingInfo]")
        // May emit null content when the waiting text cannot be built, for example when the
        // presenter's name is blank.
        val waitingInfoContent = repository.getWaitingInfoContent()
        val state = WaitingInfoState(waitingInfoContent = waitingInfoContent)
        emit(state)
    }
    // endregion


    // region MeetingShareLabel
    fun isFirstFrameReceived(): Boolean {
        // Unlike the string getters, the two boolean checks here pass the repository's answer
        // through without logging.
        return repository.isFirstFrameReceived()
    }

    fun isReceivingShare(): Boolean {
        return repository.isReceivingShare()
    }
    // endregion
}

/*
 * Contract for choosing which share source the meeting displays. Lifecycle and meeting-status
 * callbacks feed events in, listeners hear the outcome, and query methods report the current
 * source and the normal share.
 */
package us.zoom.meeting.sharesource.usecase

import us.zoom.meeting.sharesource.data.ShareInfo
import us.zoom.meeting.sharesource.data.ShareSourceChangeReason
import us.zoom.meeting.sharesource.data.ShareSourceInfo
import us.zoom.meeting.sharesource.helper.ShareSourceListener

/** Which share source the meeting shows, and the events that change it (ShareSourceUseCaseImpl). */
interface ShareSourceUseCase {
    fun getNormalShare(): ShareInfo.NormalShare?
    fun attachListener(listener: ShareSourceListener)
    fun addListener(listener: ShareSourceListener)
    fun onNormalShareSourceSelected()
    fun onBindActivity()
    fun synchronizeRecommended()
    fun onActivityResume()
    fun onZoomDocsStatusChanged(enable: Boolean)
    fun onWhiteBoardStatusChanged(enable: Boolean)
    fun onViewPresentingInGreenRoomStatusChanged(isViewing: Boolean)
    /**
     * Pairs with onUnprescribeShareSourceInProctoringMode below, which takes no argument.
     */
    fun onPrescribeShareSourceInProctoringMode(info: ShareSourceInfo)
    fun onUnprescribeShareSourceInProctoringMode()
    fun hasShareSourceContent(): Boolean
    fun getShareSource(): ShareInfo?
    fun hasNormalShare(): Boolean
    fun isValidShareSource(info: ShareSourceInfo): Boolean
    fun getCurrentInfo(): ShareSourceInfo?
    fun switchShareSource(targetInfo: ShareSourceInfo)
    fun findShareSource(instanceType: Int, shareSourceId: Long): ShareSourceInfo?
    fun showShareManually()
    fun setRecommendedInfo(newInfo: ShareSourceInfo?)
    fun setDisplayedInfo(info: ShareSourceInfo?)
    fun isSharingInstance(instanceType: Int): Boolean
    fun showShareSelection()
    /**
     * The method of the same name on ShareSourceRepository refreshes the source list with the
     * given reason.
     */
    fun postReason(reason: ShareSourceChangeReason)
    /**
     * ShareSourceDiContainer.clear calls release before dropping the use case, so release is the
     * last call the container makes on it.
     */
    fun release()
    fun updateInfo(info: ShareSourceInfo)
}

/*
 * Contract for the keeper of the viewable share sources and the current selection. Callers refresh
 * or synchronize the list, and registered ShareSourceListeners hear of list and source changes.
 */
package us.zoom.meeting.sharesource.helper

import us.zoom.meeting.sharesource.data.ShareSourceChangeReason
import us.zoom.meeting.sharesource.data.ShareSourceInfo

/** Keeps the viewable share sources, the selected one and their listeners. */
interface ShareSourceHelper {
    fun setSelectedInfo(info: ShareSourceInfo?)
    fun getSelectedInfo(): ShareSourceInfo?
    fun isShareSubscriptionInfoValid(info: ShareSourceInfo): Boolean
    fun reset()
    /**
     * The reason is passed through to the refresh; ShareSourceRepository passes
     * WHEN_INFO_SYNCHRONIZE for its own rereads.
     */
    fun refreshShareSourceList(reason: ShareSourceChangeReason)
    fun synchronizeSpecificShareSource(info: ShareSourceInfo)
    fun registerShareSourceChangedListener(listener: ShareSourceListener)
    fun unregisterShareSourceChangedListener(listener: ShareSourceListener)
    fun notifyShareSourceRequiredAutoChanged(newInfo: ShareSourceInfo)
    fun findShareSourceInfo(instanceType: Int, shareSourceId: Long): ShareSourceInfo?
    fun isShareSessionCompleted(instanceType: Int): Boolean
}

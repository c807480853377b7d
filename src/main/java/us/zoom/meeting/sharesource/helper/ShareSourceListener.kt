/*
 * Callbacks for share source changes. Only the list change and the automatic source change must be
 * implemented; the other two default to doing nothing.
 */
package us.zoom.meeting.sharesource.helper

import us.zoom.meeting.sharesource.data.ShareSourceInfo
import us.zoom.meeting.sharesource.data.ShareSourceList

/** Told of changes of the viewable share sources (ShareSourceHelper.registerShareSourceChangedListener). */
interface ShareSourceListener {
    fun onShareSourceListChanged(newList: ShareSourceList?)
    fun onHighestPriorityShareSourceChanged(newInfo: ShareSourceInfo?) {}
    fun onCurrentSelectedShareSourceInvalid(candidate: ShareSourceInfo?) {}
    fun onAutoShareSourceChanged(newInfo: ShareSourceInfo?)
}

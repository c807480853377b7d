package us.zoom.meeting.sharesource.state

import us.zoom.meeting.sharesource.data.ShareSourceInfo
import us.zoom.meeting.sharesource.data.ShareSourceList

/** The share source states with their setters, as IShareSourceMgr.getStates() hands them out. */
interface ShareSourceStateStore : ShareSourceStates {
    fun setSourceList(list: ShareSourceList?)
    fun setNotifiedInfo(info: ShareSourceInfo?)
    fun setDisplayedInfo(info: ShareSourceInfo?)
}

package us.zoom.meeting.sharesource.state

import us.zoom.meeting.sharesource.data.ShareSourceInfo

/** The share source states with the notified-source setter, as IShareSourceMgr.getStates() hands them out. */
interface ShareSourceStateStore : ShareSourceStates {
    fun setNotifiedInfo(info: ShareSourceInfo?)
}

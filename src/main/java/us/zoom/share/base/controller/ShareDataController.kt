package us.zoom.share.base.controller

import us.zoom.share.base.ShareMeetingInfo
import us.zoom.share.base.data.ShareData
import us.zoom.share.base.data.ShareDataType

/** This client's share as the meeting's share state tells it: its own share sent out, or the shares it views. */
class ShareDataController(private val meeting: ShareMeetingInfo) {
    private val checkedData = mutableMapOf<Boolean, ShareData>()

    /** Sending its own share comes first; else the shares of the shown instance, if any; else null. */
    fun getShareData(flag: Boolean): ShareData? {
        if (meeting.isSendingShare()) {
            return ShareData(ShareDataType.ShareOut, meeting.getSharingId(), emptyList())
        }
        val instanceType = meeting.getActiveSourceId()
        val shares = meeting.shareShowContent.getUserShareInfos(instanceType)?.infosList.orEmpty()
        return if (shares.isEmpty()) null else ShareData(ShareDataType.ShareView, instanceType, shares)
    }

    /** Whether the data is the same as the data checked last time (it becomes the one checked last). */
    fun checkShareData(data: ShareData, flag: Boolean): Boolean = checkedData.put(flag, data) == data
}

package us.zoom.share.base.data

import us.zoom.share.base.ShareMeetingInfo.UserShareInfo

/** This client's share: what it does with it, in which instance, and the shares it views there. */
data class ShareData(
    private val type: ShareDataType,
    private val confInstType: Int,
    private val shares: List<UserShareInfo>,
) {
    fun getShareDataType(): ShareDataType = type
}

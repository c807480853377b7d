package us.zoom.share.base.controller

import us.zoom.share.base.data.ShareDataType

/** What this client does with the meeting's share as the common share manager last recorded it. */
class ShareStatusController {
    private val shareDataTypes = mutableMapOf<Boolean, ShareDataType>()

    fun getShareDataType(flag: Boolean): ShareDataType = shareDataTypes[flag] ?: ShareDataType.None

    fun setShareDataType(type: ShareDataType, flag: Boolean) {
        shareDataTypes[flag] = type
    }
}

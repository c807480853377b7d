package us.zoom.share.base.di

import android.content.res.Resources
import us.zoom.share.base.ShareMeetingInfo
import us.zoom.share.base.controller.ShareDataController
import us.zoom.share.base.controller.ShareStatusController

/**
 * The share base part's container: the meeting's share state (ShareMeetingInfo) with the part's
 * controllers, and its share utils (this container answers them).
 */
class ShareBaseDi : ShareMeetingInfo() {
    private val shareStatusController = ShareStatusController()
    private val shareDataController = ShareDataController(this)

    fun getShareStatusController(): ShareStatusController = shareStatusController

    fun getShareDataController(): ShareDataController = shareDataController

    fun shareUtils(): ShareBaseDi = this

    /** The size the shared content is shown at: fitted into this device's screen, its aspect kept. */
    fun getDisplaySize(width: Int, height: Int): Pair<Int, Int> {
        if (width <= 0 || height <= 0) {
            return Pair(0, 0)
        }
        val screen = Resources.getSystem().displayMetrics
        val scale = minOf(screen.widthPixels.toFloat() / width, screen.heightPixels.toFloat() / height)
        return Pair((width * scale).toInt(), (height * scale).toInt())
    }

    /** The engine's share type of a source of that instance (0 when it is not among its shares). */
    fun getShareType(confInstType: Int, shareSourceId: Long): Int =
        shareShowContent.getUserShareInfos(confInstType)?.infosList
            ?.firstOrNull { it.shareSourceId == shareSourceId }?.shareType ?: 0
}

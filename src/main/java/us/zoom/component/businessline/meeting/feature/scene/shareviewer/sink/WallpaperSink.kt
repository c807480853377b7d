package us.zoom.component.businessline.meeting.feature.scene.shareviewer.sink

import us.zoom.component.businessline.meeting.feature.scene.shareviewer.controller.WallpaperSinkListener
import us.zoom.component.businessline.meeting.utils.ZmShareUtils
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.meeting.sharesource.ShareSourceProvider

/**
 * Loads the wallpaper of the shown share's presenter layout from the meeting and tells the listener
 * its id and file; nothing is told when the share has no wallpaper.
 */
class WallpaperSink(private val listener: WallpaperSinkListener) {
    fun loadWallpaper() {
        val share = ShareSourceProvider.di.shareSourceRepository().currentShareSource()?.shareInfo ?: return
        val confInst = MeetingSdkHolder.getConfInstController().newConfInst(share.confInstType, 0)
        val wallpaperId = ZmShareUtils.getPresenterLayout(confInst, share.shareSourceId)?.wallpaperId
        if (wallpaperId.isNullOrEmpty()) return
        val wallpaper = ZmShareUtils.getPresenterLayoutWallpaper(wallpaperId) ?: return
        listener.onWallpaperLoaded(wallpaperId, wallpaper.path)
    }
}

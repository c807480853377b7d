package us.zoom.feature.shareout.api

import android.content.Context
import us.zoom.feature.shareout.data.ShareOutEvent

/**
 * The meeting's share session as the share-out camera view (CameraShareOutView) drives it: which
 * camera the preview uses, and starting a share that the view asks for.
 */
interface ShareOutDocsSession {
    fun setDefaultDeviceForCameraPreview(cameraId: String)

    fun startShare(context: Context, event: ShareOutEvent)
}

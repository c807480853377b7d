package us.zoom.feature.shareout.ui.fragment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.FrameLayout
import us.zoom.feature.shareout.data.ShareOutContentInfo
import us.zoom.feature.shareout.state.CaptureFrameState
import us.zoom.feature.shareout.ui.view.ShareOutBaseView

/** Told what the share-out screen does: its container and content, the captured frames, the flash light button. */
interface ShareOutUiListener {
    fun onContainerInitialized(container: FrameLayout, context: Context)
    fun onContentInitialized(info: ShareOutContentInfo, baseShareOutView: ShareOutBaseView)
    fun onNewCachedCreated(bitmap: Bitmap, canvas: Canvas)
    fun onDrawingBitmap(canvas: Canvas?)
    fun onCapturingFrameStateChanged(state: CaptureFrameState)
    fun onFlashLightButtonNeedRefresh()
    fun onFlashLightButtonHeightChanged(height: Int)
    fun disableAnnotation()
}

/**
 * Stand-in for the share-out side of the native annotation engine (its AnnotationSession is not in the
 * build): it is told what the share-out screen does, but no annotation runs, so none shows or draws and
 * there is no annotation bitmap. Only the members ShareOutUiFragmentWrapper calls, and the rest of
 * ShareOutUiListener.
 */
package com.belrozo.videobox.conference.ui.share.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.FrameLayout
import com.belrozo.videobox.conference.model.data.AnnotateStatusInfo
import com.belrozo.videobox.conference.viewmodel.model.ui.RequestPermissionResult
import us.zoom.component.sdk.annotatedef.WbPageChangedInfo
import us.zoom.feature.shareout.data.ShareOutContentInfo
import us.zoom.feature.shareout.state.CaptureFrameState
import us.zoom.feature.shareout.ui.fragment.ShareOutUiListener
import us.zoom.feature.shareout.ui.view.ShareOutBaseView

class ShareOutAnnotationDelegate(@Suppress("UNUSED_PARAMETER") callback: ShareOutAnnotationCallback) : ShareOutUiListener {
    override fun onContainerInitialized(container: FrameLayout, context: Context) {}
    override fun onContentInitialized(info: ShareOutContentInfo, baseShareOutView: ShareOutBaseView) {}
    override fun onNewCachedCreated(bitmap: Bitmap, canvas: Canvas) {}
    override fun onDrawingBitmap(canvas: Canvas?) {}
    override fun onCapturingFrameStateChanged(state: CaptureFrameState) {}
    override fun onFlashLightButtonNeedRefresh() {}
    override fun onFlashLightButtonHeightChanged(height: Int) {}
    override fun disableAnnotation() {}

    fun onAnnotateStatusChanged(status: AnnotateStatusInfo) {}
    fun onWbPageChanged(pageInfo: WbPageChangedInfo) {}
    fun onRequestPermissionResult(result: RequestPermissionResult) {}
    fun setAnnotationEnabled(enabled: Boolean) {}
    fun onToolbarVisibilityChanged(visible: Boolean) {}
    fun closeAnnotationView() {}
    fun stopAnnotation() {}
    fun release() {}
    fun isAnnotationShowing(): Boolean = false
    fun isAnnotationDrawing(): Boolean = false
    fun getAnnotationBitmap(): Bitmap? = null
}

/*
 * A camera render view that sends subscribe, unsubscribe, rotation and render-unit creation to
 * ShareOutContext.api's renderProvider. When the api or provider is absent, the boolean calls
 * return false and the unit getters return an ErrorRenderUnit. As a ZoomControlInterface it
 * supports zoom only, through the VideoCapturer singleton; the four directional checks return
 * false and the moves do nothing. A caller can register a callback that fires whenever
 * startCameraRunning runs.
 */
package us.zoom.feature.shareout.ui.view

import android.content.Context
import android.util.AttributeSet

import com.belrozo.nydus.VideoCapturer

import us.zoom.common.render.error.ErrorRenderUnit
import us.zoom.common.render.units.ZmBaseRenderUnit
import us.zoom.feature.shareout.ShareOutHolder as ShareOutContext
import us.zoom.feature.video.view.ZmCameraRenderView
import us.zoom.uicommon.interfaces.ZoomControlInterface

class CameraRenderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZmCameraRenderView(context, attrs, defStyleAttr), ZoomControlInterface {

    private var onRunningCallback: (() -> Unit)? = null

    override fun subscribeCamera(
        unit: ZmBaseRenderUnit,
        cameraId: String
    ): Boolean {
        // A missing api or renderProvider makes the subscription report failure (false) rather
        // than throw.
        return ShareOutContext.api?.renderProvider?.onCameraRenderUnit(unit, cameraId) ?: false
    }

    override fun canUp(): Boolean {
        return false
    }

    override fun unsubscribeCamera(unit: ZmBaseRenderUnit): Boolean {
        return ShareOutContext.api?.renderProvider?.onRenderUnit(unit) ?: false
    }

    override fun startCameraRunning(cameraId: String) {
        super.startCameraRunning(cameraId)
        // The callback fires after the superclass has handled the start, on every call, not only
        // the first one.
        onRunningCallback?.invoke()
    }

    override fun rotateCamera(
        unit: ZmBaseRenderUnit,
        action: Int
    ): Boolean {
        return ShareOutContext.api?.renderProvider?.onActionUnit(unit, action) ?: false
    }

    /**
     * Left, down, right and up are empty because their can-checks always return false, so a gated
     * caller such as BaseShareControlView never forwards them anyway.
     */
    override fun left() {
    }

    override fun canDown(): Boolean {
        return false
    }

    override fun canZoomIn(): Boolean {
        return VideoCapturer.getInstance().canZoomIn()
    }

    override fun canZoomOut(): Boolean {
        return VideoCapturer.getInstance().canZoomOut()
    }

    override fun canRight(): Boolean {
        return false
    }

    override fun down() {
    }

    fun getOnRunningCallback(): (() -> Unit)? {
        return onRunningCallback
    }

    override fun canLeft(): Boolean {
        return false
    }

    override fun right() {
    }

    override fun onGetDrawingUnit(
        groupIndex: Int,
        width: Int,
        height: Int
    ): ZmBaseRenderUnit {
        // Only the drawing unit gets its id set to TAG; the key unit below is returned as the
        // provider gives it.
        return ShareOutContext.api?.renderProvider?.drawingUnit(groupIndex, width, height)?.apply {
            this.id = TAG
        } ?: ErrorRenderUnit()
    }

    override fun onGetKeyUnit(
        groupIndex: Int,
        width: Int,
        height: Int
    ): ZmBaseRenderUnit {
        return ShareOutContext.api?.renderProvider?.keyUnit(groupIndex, width, height) ?: ErrorRenderUnit()
    }

    fun setOnRunningCallback(callback: (() -> Unit)?) {
        this.onRunningCallback = callback
    }

    override fun up() {
    }

    /**
     * The capturer is called directly here; when driven through BaseShareControlView, canZoomIn
     * has already been checked first.
     */
    override fun zoomIn() {
        VideoCapturer.getInstance().zoomIn()
    }

    override fun zoomOut() {
        VideoCapturer.getInstance().zoomOut()
    }

    companion object {
        private const val TAG: String = "CameraRenderView"
    }
}

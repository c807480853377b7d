/*
 * Hosts a camera share preview made of a CameraRenderView and a zoom control bar that is shown
 * only on devices without a touch screen, where the bar drives the render view. The lifecycle
 * methods work from the stored cameraId and the isRenderInitialized flag: start initializes the
 * renderer and runs the camera, and stop releases it and clears the id. updateCameraId either does
 * a full start when the renderer is not yet initialized or switches the running camera in place.
 * Clicking the preview asks the docs session to start a camera preview share.
 */
package us.zoom.feature.shareout.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible

import com.belrozo.videobox.view.video.VideoRenderer

import us.zoom.core.helper.Logger2
import us.zoom.feature.shareout.ShareOutHolder as ShareOutContext
import us.zoom.feature.shareout.data.ShareOutEvent
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.videomeetings.databinding.CameraShareOutUiLayoutBinding

class CameraShareOutView @JvmOverloads constructor(
    private val onCameraRunningCallback: () -> Unit,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ShareOutBaseView {

    /**
     * Inflating with this as parent attaches the layout at property initialization, before the
     * init block reads the render and control views through the binding.
     */
    private val binding = CameraShareOutUiLayoutBinding
        .inflate(LayoutInflater.from(context), this)
    private val cameraRenderView: CameraRenderView
        get() = binding.cameraRenderView
    private val controlView: CameraShareControlView
        get() = binding.controlView

    private var cameraId: String? = null
    private var isNonTouchDevice = false
    private var isRenderInitialized = false

    init {
        cameraRenderView.setOnRunningCallback {
            onCameraRunningCallback.invoke()
        }
        // Gesture handling is removed so touches on the preview only reach the click listener
        // below.
        cameraRenderView.setOnGestureListener(null)
        cameraRenderView.setOnClickListener { handleRenderClick(context, it) }
        isNonTouchDevice = !ZmDeviceUtils.isTouchScreenSupported(context)
        if (isNonTouchDevice) {
            // Only non-touch devices link the control bar to the render view; on touch devices the
            // bar has no target and stays hidden.
            controlView.setTouchViewControl(cameraRenderView)
        }
    }

    fun updateCameraId(cameraId: String?) {
        Logger2.e(TAG, "[updateCameraId] cameraId:${cameraId}")
        this.cameraId = cameraId
        // The id is stored even when it is null or blank, and then the method returns, so a later
        // start or resume also returns early.
        val id = cameraId?.takeIf { it.isNotBlank() } ?: return
        if (!isRenderInitialized) {
            start()
            return
        }
        ShareOutContext.api?.docsSession?.setDefaultDeviceForCameraPreview(id)
        // Once the renderer is initialized, a camera switch stops and restarts running with the
        // new id without initializing the renderer again.
        cameraRenderView.stopRunning()
        cameraRenderView.startCameraRunning(id)
    }

    override fun releaseResource() {
        Logger2.e(TAG, "[releaseResource]")
        stop()
    }

    override fun onVideoRotationChanged() {
        val rotation = ZmDeviceUtils.getDisplayRotation(context)
        Logger2.e(TAG, "[onVideoRotationChanged] cameraId:${cameraId}, rotation:${rotation}")
        // Rotation is applied only when a non-blank camera id is set.
        if (!cameraId.isNullOrBlank()) {
            cameraRenderView.setDisplayRotation(rotation)
        }
    }

    override fun needsFullScreen(): Boolean {
        return false
    }

    override fun pause() {
        Logger2.e(TAG, "[pause] cameraId:${cameraId}")
        // Pause leaves isRenderInitialized and the id unchanged, so resume's start re-runs init
        // and restarts the same camera.
        if (!cameraId.isNullOrBlank()) {
            cameraRenderView.stopRunning()
            controlView.isVisible = false
        }
    }

    override fun resume() {
        Logger2.e(TAG, "[resume]")
        start()
    }

    /**
     * Unlike updateCameraId, this only stores the id; nothing runs until start is called.
     */
    fun setCameraId(cameraId: String?) {
        Logger2.e(TAG, "[setCameraId] cameraId:${cameraId}")
        this.cameraId = cameraId
    }

    override fun start() {
        Logger2.e(TAG, "[start] cameraId:${cameraId}")
        val id = cameraId?.takeIf { it.isNotBlank() } ?: return
        ShareOutContext.api?.docsSession?.setDefaultDeviceForCameraPreview(id)
        // The renderer is initialized before the flag is set and before the camera starts, so stop
        // and updateCameraId see it as ready only after init.
        cameraRenderView.init(context, VideoRenderer.Type.ShareCamera, true)
        isRenderInitialized = true
        cameraRenderView.startCameraRunning(id)
        // The control bar becomes visible only on devices without a touch screen.
        controlView.isVisible = isNonTouchDevice
    }

    override fun stop() {
        Logger2.e(TAG, "[stop] cameraId:${cameraId}")
        // Stop acts only after a successful start.
        if (isRenderInitialized) {
            cameraRenderView.release()
            isRenderInitialized = false
            // Resetting the flag makes a second stop do nothing. Clearing the id makes any resume
            // do nothing until an id is set again.
            cameraId = null
            controlView.isVisible = false
        }
    }

    companion object {
        private const val TAG: String = "CameraShareOutView"

        private fun handleRenderClick(context: Context, view: View) {
            ShareOutContext.api?.docsSession?.startShare(
                context, ShareOutEvent.Camera.Preview
            )
        }
    }
}

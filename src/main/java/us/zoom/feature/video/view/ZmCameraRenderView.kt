package us.zoom.feature.video.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import us.zoom.common.render.units.ZmBaseRenderUnit
import us.zoom.common.render.views.ZmSingleRenderView

/**
 * Shows one camera's preview. The subclass hands the drawing unit to whoever renders the camera
 * (subscribe, unsubscribe, rotate); this view keeps track of which camera runs.
 */
abstract class ZmCameraRenderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZmSingleRenderView(context, attrs, defStyleAttr) {

    private var runningCameraId: String? = null

    /** The camera asked for last (it runs once the renderer is ready); null before any. */
    var currentCameraId: String? = null
        private set

    /** The display rotation last handed in; null before any. */
    var currentDisplayRotation: Int? = null
        private set

    fun setCameraId(cameraId: String) {
        startCameraRunning(cameraId)
    }

    /** A running camera turns with the display. */
    fun setDisplayRotation(rotation: Int) {
        currentDisplayRotation = rotation
        val unit = mRenderingUnit ?: return
        if (unit.mRunning) {
            rotateCamera(unit, rotation)
        }
    }

    abstract fun subscribeCamera(unit: ZmBaseRenderUnit, cameraId: String): Boolean

    abstract fun unsubscribeCamera(unit: ZmBaseRenderUnit): Boolean

    abstract fun rotateCamera(unit: ZmBaseRenderUnit, action: Int): Boolean

    /**
     * Starts the camera once the renderer is ready. A running camera with another id is
     * unsubscribed first; the same id that already runs is left as it is.
     */
    open fun startCameraRunning(cameraId: String) {
        currentCameraId = cameraId
        runWhenRendererReady {
            val unit = mRenderingUnit ?: return@runWhenRendererReady
            if (unit.mRunning && runningCameraId == cameraId) {
                return@runWhenRendererReady
            }
            if (unit.mRunning) {
                unsubscribeCamera(unit)
            }
            unit.mRunning = subscribeCamera(unit, cameraId)
            runningCameraId = if (unit.mRunning) cameraId else null
        }
    }

    override fun onStopRunning(clearRender: Boolean) {
        val unit = mRenderingUnit ?: return
        if (!unit.mRunning) {
            return
        }
        unsubscribeCamera(unit)
        if (clearRender) {
            unit.clearRender()
        }
        unit.mRunning = false
        runningCameraId = null
    }

    /**
     * A running preview follows the display's rotation.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        val unit = mRenderingUnit ?: return
        if (unit.mRunning) {
            rotateCamera(unit, display?.rotation ?: return)
        }
    }
}

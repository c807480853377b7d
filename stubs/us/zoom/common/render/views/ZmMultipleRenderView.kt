// Stand-in for the meeting renderer's multi-unit view (no GL surface runs here): a plain view whose
// size stands for the GL surface. Its first size makes the subclass create its drawing units, each
// later size updates them; every size is reported (onGLSurfaceSizeChanged) in mGLViewArea. Starting
// and stopping run and stop the subclass's units; detaching stops and releases them. While a
// lifecycle owner is bound, its events are passed on.
package us.zoom.common.render.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.belrozo.videobox.view.video.VideoRenderer
import us.zoom.common.render.units.RenderArea
import us.zoom.common.render.units.ZmBaseRenderUnit

abstract class ZmMultipleRenderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    protected val mGLViewArea: RenderArea = RenderArea(0, 0, 0, 0)

    protected var mGroupIndex: Int = 0

    private var running = false
    private var unitsCreated = false
    private var lifecycleOwner: LifecycleOwner? = null
    private val lifecycleObserver = LifecycleEventObserver { owner, event ->
        onLifecycleOwnerStatusChanged(owner, event)
    }

    abstract fun onCreateDrawingUnits(glViewWidth: Int, glViewHeight: Int)

    abstract fun onUpdateDrawingUnits(glViewWidth: Int, glViewHeight: Int)

    abstract fun onRunDrawingUnits()

    abstract fun onStopDrawingUnits(clearRender: Boolean)

    abstract fun onReleaseDrawingUnits()

    abstract fun onGetKeyUnit(groupIndex: Int, width: Int, height: Int): ZmBaseRenderUnit

    open fun onGLSurfaceSizeChanged(width: Int, height: Int) {
    }

    open fun onLifecycleOwnerStatusChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
    }

    /** The renderer's set-up; with no renderer the kind and quality change nothing. */
    fun init(context: Context, type: VideoRenderer.Type, highQuality: Boolean, attachListenerNow: Boolean) {
    }

    fun bindLifecycle(owner: LifecycleOwner) {
        lifecycleOwner?.lifecycle?.removeObserver(lifecycleObserver)
        lifecycleOwner = owner
        owner.lifecycle.addObserver(lifecycleObserver)
    }

    fun isRunning(): Boolean = running

    fun startRunning() {
        if (running) return
        running = true
        onRunDrawingUnits()
    }

    fun stopRunning() {
        if (!running) return
        running = false
        onStopDrawingUnits(true)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w <= 0 || h <= 0) return
        mGLViewArea.width = w
        mGLViewArea.height = h
        if (unitsCreated) {
            onUpdateDrawingUnits(w, h)
        } else {
            unitsCreated = true
            onGetKeyUnit(mGroupIndex, w, h)
            onCreateDrawingUnits(w, h)
        }
        onGLSurfaceSizeChanged(w, h)
    }

    override fun onDetachedFromWindow() {
        stopRunning()
        onReleaseDrawingUnits()
        lifecycleOwner?.lifecycle?.removeObserver(lifecycleObserver)
        lifecycleOwner = null
        super.onDetachedFromWindow()
    }
}

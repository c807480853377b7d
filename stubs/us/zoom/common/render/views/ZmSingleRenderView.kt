// Stand-in for the meeting renderer's single-unit view (no GL surface runs here): a plain view
// that counts as the renderer being ready once it has a size. It then asks its subclass for the
// drawing and key units, places the drawing unit in its area and runs the work queued with
// runWhenRendererReady. While attached it passes its lifecycle owner's events on (the owner it is
// bound to, or else its view tree's).
package us.zoom.common.render.views

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.View
import com.belrozo.videobox.view.video.VideoRenderer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import us.zoom.common.render.RenderStatus
import us.zoom.common.render.units.RenderArea
import us.zoom.common.render.units.ZmBaseRenderUnit

abstract class ZmSingleRenderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    protected var mRenderingUnit: ZmBaseRenderUnit? = null

    private var keyUnit: ZmBaseRenderUnit? = null
    private val pendingWork = ArrayList<() -> Unit>()
    private var lifecycleOwner: LifecycleOwner? = null
    private val lifecycleObserver = LifecycleEventObserver { owner, event ->
        onLifecycleOwnerStatusChanged(owner, event)
    }

    private val statusListeners = ArrayList<(RenderStatus, RenderStatus) -> Unit>()

    /** Where the view stands: Released, Ready (its unit placed) or Running (its unit runs). */
    var renderStatus: RenderStatus = RenderStatus.Released
        private set

    val renderingUnit: ZmBaseRenderUnit?
        get() = mRenderingUnit

    /** The renderer's corner radius and scaling: no renderer draws here, so they set nothing. */
    fun setRoundRadius(radius: Float) {
    }

    fun forceScaleToFit(fit: Boolean) {
    }

    /** Told each change of [renderStatus], old and new, in the order the listeners were added. */
    fun addOnRenderStatusChangedListener(listener: (RenderStatus, RenderStatus) -> Unit) {
        statusListeners.add(listener)
    }

    private fun changeStatus(status: RenderStatus) {
        val old = renderStatus
        if (old == status) {
            return
        }
        renderStatus = status
        ArrayList(statusListeners).forEach { it(old, status) }
    }

    abstract fun onGetDrawingUnit(groupIndex: Int, width: Int, height: Int): ZmBaseRenderUnit

    abstract fun onGetKeyUnit(groupIndex: Int, width: Int, height: Int): ZmBaseRenderUnit

    open fun createRenderUnitArea(glViewArea: RenderArea): RenderArea = glViewArea

    open fun onLifecycleOwnerStatusChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
    }

    open fun onStopRunning(clearRender: Boolean) {
    }

    fun isRendererReady(): Boolean = mRenderingUnit != null

    fun runWhenRendererReady(work: () -> Unit) {
        if (isRendererReady()) {
            work()
        } else {
            pendingWork.add(work)
        }
    }

    fun stopRunning() {
        onStopRunning(true)
    }

    fun stopRunning(clearRender: Boolean) {
        onStopRunning(clearRender)
    }

    /**
     * The renderer's set-up; with no renderer the kind and quality change nothing. A view that has
     * its size and was released gets its units again.
     */
    fun init(context: Context, type: VideoRenderer.Type, highQuality: Boolean, attachListenerNow: Boolean = false) {
        if (mRenderingUnit == null && width > 0 && height > 0) {
            prepareUnits(width, height)
        }
    }

    /** Stops the running unit and drops the units; init or a new size makes them again. */
    fun release() {
        onStopRunning(true)
        mRenderingUnit = null
        keyUnit = null
        pendingWork.clear()
        changeStatus(RenderStatus.Released)
    }

    /** The renderer's touch gestures: no renderer runs here, so none are told. */
    fun setOnGestureListener(listener: GestureDetector.OnGestureListener?) {
    }

    fun bindLifecycle(owner: LifecycleOwner) {
        lifecycleOwner?.lifecycle?.removeObserver(lifecycleObserver)
        lifecycleOwner = owner
        owner.lifecycle.addObserver(lifecycleObserver)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w <= 0 || h <= 0) {
            return
        }
        prepareUnits(w, h)
    }

    private fun prepareUnits(w: Int, h: Int) {
        val unit = mRenderingUnit ?: onGetDrawingUnit(GROUP_INDEX, w, h).also {
            keyUnit = onGetKeyUnit(GROUP_INDEX, w, h)
        }
        unit.renderArea = createRenderUnitArea(RenderArea(0, 0, w, h))
        if (mRenderingUnit == null) {
            unit.runningListener = { running -> changeStatus(if (running) RenderStatus.Running else RenderStatus.Ready) }
        }
        mRenderingUnit = unit
        if (renderStatus == RenderStatus.Released) {
            changeStatus(if (unit.mRunning) RenderStatus.Running else RenderStatus.Ready)
        }
        val work = ArrayList(pendingWork)
        pendingWork.clear()
        work.forEach { it() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (lifecycleOwner == null) {
            lifecycleOwner = findViewTreeLifecycleOwner()?.also { it.lifecycle.addObserver(lifecycleObserver) }
        }
    }

    override fun onDetachedFromWindow() {
        lifecycleOwner?.lifecycle?.removeObserver(lifecycleObserver)
        lifecycleOwner = null
        changeStatus(RenderStatus.Released)
        super.onDetachedFromWindow()
    }

    private companion object {
        const val GROUP_INDEX = 0
    }
}

/*
 * Base view for a single render unit that starts and stops with its lifecycle owner. ON_START
 * defers through runWhenRendererReady and then starts the current unit. ON_STOP stops it.
 * Subclasses do the actual work in startUnit and stopUnit. The extension helpers keep the unit's
 * mRunning flag in step, so a repeated start or stop does nothing.
 */
package us.zoom.feature.video.view

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import us.zoom.common.render.units.RenderArea
import us.zoom.common.render.units.ZmBaseRenderUnit
import us.zoom.common.render.views.ZmSingleRenderView

abstract class ZmLipsyncAvatarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ZmSingleRenderView(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "ZmLipsyncAvatarView"
    }

    abstract fun startUnit(unit: ZmBaseRenderUnit): Boolean
    abstract fun stopUnit(unit: ZmBaseRenderUnit): Boolean

    /**
     * This acts only on a running unit. The flag is cleared whatever stopUnit returns, because
     * that result is not read.
     */
    fun ZmBaseRenderUnit.stopRendering(clearRender: Boolean) {
        if (this.mRunning) {
            stopUnit(this)
            if (clearRender) {
                this.clearRender()
            }
            this.mRunning = false
        }
    }

    fun ZmBaseRenderUnit.ensureRunning() {
        if (this.mRunning) {
            return
        }
        // If startUnit returns false, the flag stays false, so the next ensureRunning call tries
        // again.
        this.mRunning = startUnit(this)
    }

    override fun createRenderUnitArea(glViewArea: RenderArea): RenderArea {
        return glViewArea.clone()
    }

    private fun onStartEvent() {
        startRunning()
    }

    private fun onStopEvent() {
        stopRunning()
    }

    // Starts or stops running together with the lifecycle owner.
    override fun onLifecycleOwnerStatusChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStartEvent()
            Lifecycle.Event.ON_STOP -> onStopEvent()
            else -> {}
        }
    }

    override fun onStopRunning(clearRender: Boolean) {
        mRenderingUnit?.let {
            it.stopRendering(clearRender)
        }
    }

    open fun startRunning() {
        runWhenRendererReady {
            mRenderingUnit?.let {
                it.ensureRunning()
            }
        }
    }
}

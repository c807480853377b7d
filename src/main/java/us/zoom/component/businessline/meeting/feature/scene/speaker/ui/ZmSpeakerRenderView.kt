/*
 * Shows one active-speaker video stream with a GL single-render view, inset by a fixed margin
 * inside the GL area. The host calls bindStream, which remembers the GalleryItem and configures
 * the video render unit. Lifecycle events drive running state: ON_STOP stops rendering, and
 * ON_START rebinds the remembered item if it is still valid. The base class asks for the drawing
 * and key units through the overrides, and the drawing unit it gets back is the one bindStream
 * later finds in mRenderingUnit.
 */
package us.zoom.component.businessline.meeting.feature.scene.speaker.ui

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import us.zoom.common.render.units.RenderArea
import us.zoom.common.render.units.ZmBaseRenderUnit
import us.zoom.common.render.views.ZmSingleRenderView
import us.zoom.component.businessline.meeting.render.GalleryItem
import us.zoom.component.businessline.meeting.render.KeyRenderUnit
import us.zoom.component.businessline.meeting.render.extension.ExtensionBase
import us.zoom.component.businessline.meeting.render.extension.ExtensionCount
import us.zoom.component.businessline.meeting.render.extension.ExtensionDecoration
import us.zoom.component.businessline.meeting.render.extension.ExtensionDefault
import us.zoom.component.businessline.meeting.render.extension.ExtensionFlags
import us.zoom.component.businessline.meeting.render.extension.ExtensionGroup
import us.zoom.component.businessline.meeting.render.extension.ExtensionOptions
import us.zoom.component.businessline.meeting.render.extension.ExtensionOverlay
import us.zoom.component.businessline.meeting.render.unit.ZmVideoStreamRenderUnit

class ZmSpeakerRenderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ZmSingleRenderView(context, attrs) {

    /**
     * Stays null until a bind reaches a ZmVideoStreamRenderUnit. It is read by startStream and,
     * through currentStreamID, by ZmSpeakerView's update.
     */
    private var streamId: GalleryItem? = null

    val currentStreamID: GalleryItem?
        get() = streamId

    fun bindStream(id: GalleryItem) {
        // The work runs inside runWhenRendererReady. If mRenderingUnit is not a
        // ZmVideoStreamRenderUnit, nothing happens, and streamId is not recorded either.
        runWhenRendererReady {
            val renderer = mRenderingUnit
            if (renderer is ZmVideoStreamRenderUnit) {
                streamId = id
                // The alpha byte is ff, so the background is fully opaque.
                renderer.setBackgroundColor(0xff1b1b1b.toInt())
                renderer.setRoundCorner(32)
                renderer.bindStream(id)
            }
        }
    }

    // The render unit is inset by MARGIN on every side of the parent area.
    private fun getRenderUnitArea(parentWidth: Int, parentHeight: Int): RenderArea {
        // Example: a 400x300 parent gives RenderArea(6, 6, 388, 288), because the width and height
        // each lose MARGIN twice.
        return RenderArea(MARGIN, MARGIN, parentWidth - MARGIN * 2, parentHeight - MARGIN * 2)
    }

    override fun createRenderUnitArea(glViewArea: RenderArea): RenderArea {
        // Only the GL area's width and height are used, so the unit's offset is always MARGIN, not
        // the GL area's origin plus MARGIN.
        return getRenderUnitArea(glViewArea.width, glViewArea.height)
    }

    override fun onGetDrawingUnit(groupIndex: Int, glViewWidth: Int, glViewHeight: Int): ZmBaseRenderUnit {
        // A fresh unit is built on each call. groupIndex and the GL sizes are not used.
        val renderer = ZmVideoStreamRenderUnit(true)
        renderer.id = "ActiveSpeaker"

        // Five extensions are attached in this order, the last one a group bundling flags,
        // defaults and options.
        renderer.addExtension(ExtensionBase())
        renderer.addExtension(ExtensionOverlay())
        renderer.addExtension(ExtensionDecoration())
        renderer.addExtension(ExtensionCount(2))
        renderer.addExtension(
            ExtensionGroup(
                ExtensionFlags(true, true, true, true, true),
                ExtensionDefault(),
                ExtensionOptions(true, true, true)
            )
        )

        return renderer
    }

    override fun onGetKeyUnit(groupIndex: Int, glViewWidth: Int, glViewHeight: Int): ZmBaseRenderUnit {
        return KeyRenderUnit()
    }

    override fun onLifecycleOwnerStatusChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Starting rebinds the stream instead of resuming, so a stream that was never bound
            // stays unbound.
            Lifecycle.Event.ON_START -> startStream()
            Lifecycle.Event.ON_STOP -> stopStream()
            else -> {
                // do nothing
            }
        }
    }

    private fun stopStream() {
        // This calls stopRunning with no argument, while ZmSpeakerView passes true before it
        // rebinds.
        stopRunning()
    }

    /**
     * Stopping does not clear streamId, so a null or invalid item makes this a no-op.
     */
    private fun startStream() {
        (streamId?.takeIf { it.isValid() })?.let {
            // Re-binds the last stream if it is still valid.
            bindStream(it)
        }
    }

    companion object {
        /**
         * Applied on each side, so the unit is 2 * MARGIN smaller than the GL area in each
         * dimension.
         */
        private const val MARGIN = 6
    }
}
